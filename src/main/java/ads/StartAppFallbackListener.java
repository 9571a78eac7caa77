/*
 * StartApp load listener that ends its chain. Whether an ad arrives or not, it only sets
 * AdManager.adsAvailable to false and starts no further request.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppFallbackListener implements AdEventListener {
    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }
}
