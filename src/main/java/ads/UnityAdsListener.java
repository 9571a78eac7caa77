/*
 * On a Unity Ads error it swaps in a fresh StartApp interstitial for the show chain; when a Unity
 * ad finishes, it starts a new load cycle and forwards lastResult, unless that is "Fail".
 */
package ads;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Clearing adsAvailable lets showInterstitial run its show chain again.
        AdManager.adsAvailable = false;

        AdManager.startAppAd = new StartAppAd(AdManager.appContext);
        AdManager.startAppAd.loadAd(new StartAppInterstitialListener());

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if(!AdManager.lastResult.equals("Fail")){
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            AdManager.callback.finalize(AdManager.lastResult);
        }

    }
}
