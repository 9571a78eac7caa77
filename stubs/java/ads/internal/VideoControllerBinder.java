// Stand-in for the Ads SDK's video-controller binder (DispatchRunnable kind 19).
package ads.internal;

import com.google.android.gms.internal.ads.zzaau;

public class VideoControllerBinder {
    public Config config;

    public static final class Config {
        public zzaau videoOptions;
    }
}
