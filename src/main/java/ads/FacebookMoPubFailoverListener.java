/*
 * Facebook interstitial listener whose error path moves to MoPub. It builds a new AdConfig and
 * creates AdManager.moPubInterstitial for the MoPub unit id on AdManager.appContext. It then loads
 * that ad with MoPubStartAppFallbackListener, which tries Unity next and StartApp after that. A
 * successful load sets adsAvailable to false, and a dismissal reloads with lastResult unless that
 * value is "Fail".
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubInterstitial;
import config.AdConfig;

import java.util.Objects;

public class FacebookMoPubFailoverListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.adConfig = new AdConfig(AdManager.appContext);
        // appContext must be an Activity here. Any other context makes this cast throw
        // ClassCastException.
        AdManager.moPubInterstitial = new MoPubInterstitial((Activity) AdManager.appContext, AdManager.adConfig.getMo_Inter_Id());
        AdManager.moPubInterstitial.setInterstitialAdListener(new MoPubStartAppFallbackListener());
        AdManager.moPubInterstitial.load();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
