package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Listener of the one StartApp preload per process. The preloaded ad is not kept; both outcomes
 * clear adsAvailable, as the other StartApp listeners do.
 */
public class StartAppPreloadListener implements AdEventListener {
    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdManager.adsAvailable = false;
    }
}
