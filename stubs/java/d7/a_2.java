// Stand-in for AdMob's AdListener (play-services-ads, obfuscated as d7.a_2), under the names the
// ads package overrides; q(int) is the failure callback of native loads.
package d7;

import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void q(int errorCode) {
    }
}
