/*
 * Unity load listener. A successful load does nothing. A failed load sets AdManager.adsAvailable
 * to false and loads a new StartApp ad into AdManager.startAppAd with StartAppFallbackListener.
 */
package ads;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityLoadFailoverListener implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdManager.adsAvailable = false;
        AdManager.startAppAd = new StartAppAd(AdManager.appContext);
        AdManager.startAppAd.loadAd(new StartAppFallbackListener());

    }
}
