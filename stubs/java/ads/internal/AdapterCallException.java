// Stand-in for the Ads SDK's checked mediation-adapter call failure (DispatchRunnable kind 12).
package ads.internal;

public final class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
