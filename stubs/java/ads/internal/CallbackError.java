// Stand-in for the Ads SDK's JSON callback error (JsonCallbackAdapter).
package ads.internal;

public final class CallbackError extends Exception {
    public CallbackError(String message) {
        super(message);
    }
}
