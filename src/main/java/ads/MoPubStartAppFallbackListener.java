/*
 * MoPub interstitial listener whose failure moves to Unity. It loads the "Interstitial_Android"
 * placement with UnityLoadFailoverListener and registers UnityErrorStartAppListener, and both turn
 * a Unity failure into a StartApp load. A successful MoPub load sets adsAvailable to false. A
 * dismissal reloads with lastResult unless that value is "Fail".
 */
package ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public class MoPubStartAppFallbackListener implements MoPubInterstitial.InterstitialAdListener {
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

        String s = "" + errorCode;


        UnityAds.load("Interstitial_Android", new UnityLoadFailoverListener());
        // Each MoPub failure adds one more listener to UnityAds. Listeners added by earlier
        // failures stay registered.
        UnityAds.addListener(new UnityErrorStartAppListener());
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
