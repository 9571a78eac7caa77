/*
 * Initialises the Audience Network SDK only when it reports not yet initialised, so repeated calls
 * do nothing. AdManager.AudienceInitListener receives the initialisation result.
 */
package base;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import ads.AdManager;

/**
 * App-wide start-up: initialises the Audience Network SDK once for the process.
 */
public class AppInit {

    public static void init(Application application) {
        if (!AudienceNetworkAds.isInitialized(application)) {
            AudienceNetworkAds.buildInitSettings(application).withInitListener(new AdManager.AudienceInitListener()).initialize();
        }
    }
}
