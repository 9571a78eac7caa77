/*
 * A failed Unity Ads load clears adsAvailable and loads a new StartApp ad into
 * AdManager.startAppAd for the show chain; a successful load changes nothing.
 */
package ads;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityLoadFallbackListener implements IUnityAdsLoadListener {

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdManager.adsAvailable = false;

        AdManager.startAppAd = new StartAppAd(AdManager.appContext);
        AdManager.startAppAd.loadAd(new StartAppInterstitialListener());

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }
}
