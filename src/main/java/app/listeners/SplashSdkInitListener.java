/*
 * Listener given to the MoPub SDK at initialization; it takes no action when initialization
 * finishes.
 */
package app.listeners;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_SplashScreen;
import com.mopub.common.SdkInitializationListener;

public class SplashSdkInitListener implements SdkInitializationListener {

    public SplashSdkInitListener(DJ_SplashScreen activity) {
    }

    @Override
    public void onInitializationFinished() {
    }
}
