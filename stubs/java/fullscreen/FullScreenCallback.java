// Stand-in for AdMob's FullScreenContentCallback (play-services-ads), under the name the code imports.
package fullscreen;

import com.google.android.gms.ads.AdError;

public abstract class FullScreenCallback {
    public FullScreenCallback(int unused) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdShown() {
    }
}
