/*
 * Exposes an hc_2's video controller through the k7_2 interface, turning any Throwable from the
 * lookup into a ControllerAccessException.
 */
package ads.internal;

import java.util.Objects;

public final class VideoControllerWrapper implements com.google.android.gms.internal.ads.k7_2 {
    public VideoControllerWrapper(com.google.android.gms.internal.ads.hc_2 deprecatedVideoController) {
        this.delegate = deprecatedVideoController;
    }

    @Override
    public final com.google.android.gms.internal.ads.xv getVideoController() throws ControllerAccessException {
        com.google.android.gms.internal.ads.hc_2 delegate = this.delegate;
        // A null delegate fails here with NullPointerException, outside the try, so it is not
        // wrapped; a null a field fails inside the try and is wrapped.
        Objects.requireNonNull(delegate);
        try {
            return delegate.a.getVideoController();
        } catch (Throwable e) {
            throw new ControllerAccessException(e);
        }
    }

    public final com.google.android.gms.internal.ads.hc_2 delegate;
}
