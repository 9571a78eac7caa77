/*
 * Both StartApp outcomes only set AdManager.adsAvailable to false. The Unity paths that end here
 * start no further load.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppRetryListener implements AdEventListener {
    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }
}
