/*
 * StartApp load listener that treats success and failure the same way. Both set
 * AdManager.adsAvailable to false, and no later network is tried.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppInterstitialListener implements AdEventListener {
    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }
}
