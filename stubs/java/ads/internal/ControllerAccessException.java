// Stand-in for the Ads SDK's video-controller access failure (VideoControllerWrapper).
package ads.internal;

public final class ControllerAccessException extends Exception {
    public ControllerAccessException(Throwable cause) {
        super(cause);
    }
}
