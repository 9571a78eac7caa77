/*
 * Entry points that hand failing loads and interstitial shows to AdManager, plus process-wide
 * counters of ad errors, clicks, impressions, dismissals and requests. Every call builds a new
 * AdConfig, so each call reads the current interstitial type. Showing builds a new AdManager each
 * time, while a load goes through AdManager's static loadAds.
 */
package ads;

import android.content.Context;

import config.AdConfig;

/**
 * Shared counters and entry points. Both branches of each method make the same call whatever the
 * ads type.
 */
public class InterstitialAdHelper {

    /**
     * Passes result "Fail", which dismiss handlers read as the signal not to reload.
     */
    public static void setFailStatus(Context context) {

        AdConfig adConfig = new AdConfig(context);
        if (adConfig.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AdManager.loadAds(context, "Fail");

        }else {
            AdManager.loadAds(context, "Fail");
        }

    }

    public static void showInterstitial(Context context) {

        AdConfig adConfig = new AdConfig(context);
        if (adConfig.getInterstitialAdsType().equalsIgnoreCase("Your choice")) {
            AdManager manager = new AdManager();
            manager.showInterstitial(context);

        } else {
            AdManager manager = new AdManager();
            manager.showInterstitial(context);

        }

    }

    /**
     * Static counters last for the process and are not synchronized.
     */
    public static int adErrorCount = 0;
    public static int clickCount = 0;
    public static int impressionCount = 0;
    public static int dismissCount = 0;
    public static int requestCount = 0;

}
