/*
 * StartApp load listener that ignores both outcomes, so AdManager's shared state is left
 * unchanged.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppNoOpListener implements AdEventListener {
    @Override
    public void onReceiveAd(Ad ad) {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
