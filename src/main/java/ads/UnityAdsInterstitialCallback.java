/*
 * AdMob interstitial listener whose failure moves to Unity. It loads the "Interstitial_Android"
 * placement with UnityLoadStartAppListener and registers UnityErrorFinishListener, so a load
 * failure or a later Unity error leads to StartApp. A successful load sets adsAvailable to false.
 * Closing the ad reloads with lastResult unless that value is "Fail".
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import java.util.Objects;
import com.google.android.gms.ads.AdListener;

public class UnityAdsInterstitialCallback extends AdListener {
    @Override
    public void onAdLoaded() {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        UnityAds.load("Interstitial_Android", new UnityLoadStartAppListener());
        UnityAds.addListener(new UnityErrorFinishListener());
    }

    @Override
    public void onAdClicked() {

    }
}
