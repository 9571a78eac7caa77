package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import admob.AdRequestConfig;
import admob.InterstitialLoader;
import config.AdConfig;

import java.util.Objects;

/**
 * Facebook interstitial listener. On error it falls back to AdMob, and that loader's failures go
 * to UnityAdsInterstitialCallback.
 */
public class FacebookFallbackListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads after dismissal unless the last result was "Fail"; lastResult must be non-null.
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors here are only printed, so the second load below still runs with whatever loader
        // is stored.
        try {
            AdManager.adConfig = new AdConfig(AdManager.appContext);
            AdManager.adMobInterstitial = new InterstitialLoader(AdManager.appContext);
            AdManager.adMobInterstitial.load(AdManager.adConfig.getAM_Inter());

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequestConfig.AdRequestBuilder build1 = new AdRequestConfig.AdRequestBuilder();
        int adErrorCount = Constants.adErrorCount;
        build1.params.testDevices.add("F693B7F3C70F9F18CC8C32E6B3CE1AF1");
        AdRequestConfig adFailrequestConfig = new AdRequestConfig(build1);

        try {
            // If no loader was ever stored, this throws and is caught, and the chain ends here.
            AdManager.adMobInterstitial.loadAd(adFailrequestConfig);
            AdManager.adMobInterstitial.setListener(new UnityAdsInterstitialCallback());

        } catch (Exception e) {
            e.printStackTrace();
        }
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
