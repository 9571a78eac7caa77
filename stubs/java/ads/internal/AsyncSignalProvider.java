// Stand-in for the Ads SDK's asynchronous signal provider (AdIdSignalProvider).
package ads.internal;

public interface AsyncSignalProvider<T> {
    PendingResult<T> fetchSignal();
}
