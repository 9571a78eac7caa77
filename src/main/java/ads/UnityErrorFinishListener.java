/*
 * Unity ads listener. A Unity error sets adsAvailable to false and loads a new StartApp ad into
 * AdManager.startAppAd with StartAppRetryListener. When a Unity ad finishes and lastResult is not
 * "Fail", ads are reloaded and lastResult is passed to AdManager.callback.finalize.
 */
package ads;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityErrorFinishListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        AdManager.adsAvailable = false;
        AdManager.startAppAd = new StartAppAd(AdManager.appContext);
        AdManager.startAppAd.loadAd(new StartAppRetryListener());

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            // AdManager.callback must be set, or this call throws NullPointerException after the
            // reload has already started.
            AdManager.callback.finalize(AdManager.lastResult);
        }

    }
}
