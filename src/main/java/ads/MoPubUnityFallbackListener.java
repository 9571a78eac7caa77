/*
 * MoPub interstitial listener whose failure moves to Unity. It loads the "Interstitial_Android"
 * placement with UnityLoadFallbackListener and registers a UnityAdsListener for later Unity
 * events. A successful MoPub load sets adsAvailable to false. A dismissal reloads with lastResult
 * unless that value is "Fail".
 */
package ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public class MoPubUnityFallbackListener implements MoPubInterstitial.InterstitialAdListener {
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        String s = "" + errorCode;


        UnityAds.load("Interstitial_Android", new UnityLoadFallbackListener());
        // Each failure registers another listener. Listeners from earlier failures remain added to
        // UnityAds.
        UnityAds.addListener(new UnityAdsListener());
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
