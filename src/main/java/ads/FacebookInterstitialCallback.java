/*
 * AdMob interstitial listener. When the AdMob load fails, it replaces AdManager.fbInterstitial
 * with a new Facebook interstitial for the configured Facebook unit. It loads that ad with
 * FacebookMoPubFailoverListener, whose error path moves on to MoPub. A successful load sets
 * adsAvailable to false.
 */
package ads;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import config.AdConfig;

import java.util.Objects;
import com.google.android.gms.ads.AdListener;

public class FacebookInterstitialCallback extends AdListener {
    @Override
    public void onAdLoaded() {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        // lastResult must be set before an ad closes, or equals throws NullPointerException. If it
        // is not "Fail", ads are reloaded with the same value.
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        new StringBuilder("=============>fail : ").append(loadAdError);
        AdManager.adConfig = new AdConfig(AdManager.appContext);
        AdManager.fbInterstitial = new InterstitialAd(AdManager.appContext, AdManager.adConfig.getFB_Inter());

        FacebookMoPubFailoverListener moPubFallback = new FacebookMoPubFailoverListener();
        AdManager.fbInterstitial.loadAd(AdManager.fbInterstitial.buildLoadAdConfig().withAdListener(moPubFallback).build());

    }

    @Override
    public void onAdClicked() {

    }
}
