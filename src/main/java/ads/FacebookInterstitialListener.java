/*
 * Facebook interstitial listener. On error it creates AdManager.adMobInterstitial from a newly
 * built AdConfig and loads it with MoPubInterstitialCallback, so an AdMob failure moves on to
 * MoPub. It also counts clicks and impressions, and a successful load sets adsAvailable to false.
 * A dismissal reloads with AdManager.lastResult unless that value is "Fail".
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import config.AdConfig;

import java.util.Objects;
import com.google.android.gms.ads.InterstitialAd;

public class FacebookInterstitialListener implements InterstitialAdListener {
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
        // Errors while creating the interstitial are printed and swallowed. The load below still
        // runs on whatever adMobInterstitial holds, inside its own try block.
        try {
            AdManager.adConfig = new AdConfig(AdManager.appContext);
            AdManager.adMobInterstitial = new InterstitialAd(AdManager.appContext);
            AdManager.adMobInterstitial.setAdUnitId(AdManager.adConfig.getAM_Inter());

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // This is the same fixed test device id used by the other AdMob fallbacks in this package.
        requestBuilder.params.testDevices.add("F6D09C4C47AA2186B3473B614E262582");
        AdRequest adRequest = new AdRequest(requestBuilder);

        try {
            AdManager.adMobInterstitial.loadAd(adRequest);
            // setAdListener replaces any listener left on adMobInterstitial by an earlier request.
            AdManager.adMobInterstitial.setAdListener(new MoPubInterstitialCallback());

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
        // Click and impression counts are process-wide static totals kept in InterstitialAdHelper.
        InterstitialAdHelper.clickCount = InterstitialAdHelper.clickCount + 1;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Incremented once for each impression that Facebook logs for this interstitial.
        InterstitialAdHelper.impressionCount = InterstitialAdHelper.impressionCount + 1;
    }
}
