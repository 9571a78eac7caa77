/*
 * MoPub interstitial listener whose failure moves to Facebook. It builds a new AdConfig, replaces
 * AdManager.fbInterstitial with a Facebook interstitial for the Facebook unit id, and loads it
 * with a no-argument FacebookFallbackListener. That listener acts only in its Facebook role, so a
 * Facebook error falls back to AdMob. A successful load sets adsAvailable to false, and a
 * dismissal reloads with lastResult unless that value is "Fail".
 */
package ads;

import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import config.AdConfig;

import java.util.Objects;

public class MoPubFacebookFallbackListener implements MoPubInterstitial.InterstitialAdListener {
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        new StringBuilder().append("").append(errorCode);

        AdManager.adConfig = new AdConfig(AdManager.appContext);
        AdManager.fbInterstitial = new InterstitialAd(AdManager.appContext, AdManager.adConfig.getFB_Inter());

        FacebookFallbackListener unityInterstitialFallback = new FacebookFallbackListener();
        AdManager.fbInterstitial.loadAd(AdManager.fbInterstitial.buildLoadAdConfig().withAdListener(unityInterstitialFallback).build());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }
    }
}
