/*
 * AdMob interstitial listener whose failure moves to MoPub. It builds a new AdConfig, creates
 * AdManager.moPubInterstitial for the MoPub unit id, and loads it with MoPubUnityFallbackListener,
 * which tries Unity next. A successful load sets adsAvailable to false. Closing the ad reloads
 * with lastResult unless that value is "Fail".
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.mopub.mobileads.MoPubInterstitial;
import config.AdConfig;

import java.util.Objects;
import com.google.android.gms.ads.AdListener;

public class MoPubInterstitialCallback extends AdListener {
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
        AdManager.adConfig = new AdConfig(AdManager.appContext);
        // The cast requires AdManager.appContext to be an Activity, or it throws
        // ClassCastException.
        AdManager.moPubInterstitial = new MoPubInterstitial((Activity) AdManager.appContext, AdManager.adConfig.getMo_Inter_Id());
        AdManager.moPubInterstitial.setInterstitialAdListener(new MoPubUnityFallbackListener());
        AdManager.moPubInterstitial.load();
    }

    @Override
    public void onAdClicked() {

    }
}
