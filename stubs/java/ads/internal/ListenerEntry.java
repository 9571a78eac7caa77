// Stand-in for the Ads SDK's listener entry (NativeViewStub).
package ads.internal;

public final class ListenerEntry<T> {
}
