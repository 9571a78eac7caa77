// Stand-in for the Ads SDK's video player adapter (DispatchRunnable kind 9).
package ads.internal;

import com.google.android.gms.internal.ads.w5_2;

public class VideoPlayerAdapter {
    public w5_2 listener;
}
