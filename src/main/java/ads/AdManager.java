/*
 * Loads one interstitial from the network chosen by the Ad_Sequence value of AdConfig ("1"
 * Audience Network, "2" AdMob, "3" MoPub), then shows the first loaded ad it finds. The search
 * starts with the chosen network, falls through the others, then Unity Ads, then StartApp. Because
 * state lives in static fields shared with the delayed show tasks and the listener classes,
 * loadAds must run before showInterstitial, which dereferences adConfig. Close handlers start a
 * new load cycle and pass lastResult to callback.finalize unless it is "Fail". When nothing is
 * ready, the close is reported at once and a web page opens instead.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.UnityAds;

import config.AdConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Static ad state shared with the listener and show-task classes. adInProgress marks one load
 * cycle, from loadAds until an ad is shown or showing it fails.
 */
public class AdManager {
    /**
     * Context from the latest loadAds or showInterstitial call; listeners build new ads with it,
     * and the MoPub and Unity Ads paths cast it to Activity, so it must be one when those run.
     */
    public static Context appContext;
    /**
     * Null until sequence "1" builds it; loadAds destroys the previous instance before a new
     * cycle.
     */
    public static InterstitialAd fbInterstitial;
    /**
     * Built only when the sequence is "2"; the other sequences null-check it before use.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Built only when the sequence is "3"; the other sequences null-check it before use.
     */
    public static MoPubInterstitial moPubInterstitial;
    /**
     * Filled by the Unity Ads error and load-failure listeners with a fresh StartAppAd; the ad
     * that loadAds preloads is not stored here.
     */
    public static StartAppAd startAppAd;
    /**
     * Replaced on each showLoadingDialog call; the delayed show tasks dismiss whichever instance
     * is current.
     */
    public static Dialog loadingDialog;
    /**
     * Value forwarded to callback.finalize after an ad closes; the string "Fail" suppresses both
     * the reload and the callback in every close handler here, while the initial empty value does
     * not.
     */
    public static String lastResult = "";
    /**
     * Receiver of the close result; each in-progress branch of showInterstitial overwrites it with
     * a no-op before showing.
     */
    public static AdCallback callback;
    /**
     * Set true by loadAds and false by the Unity Ads listeners; showInterstitial acts only while
     * it is false.
     */
    public static boolean adsAvailable = false;
    public static boolean adInProgress = false;
    /**
     * Latched true on the first loadAds and never cleared here, so the StartApp preload runs once
     * while this class is loaded.
     */
    public static boolean startAppLoaded = false;
    /**
     * Rebuilt from appContext on each loadAds; its Ad_Sequence string selects the network.
     */
    public static AdConfig adConfig;

    /**
     * Hidden and not-displayed are handled alike: unless lastResult is "Fail", a new load cycle
     * starts and lastResult goes to callback. startAppAd must be non-null, which showInterstitial
     * checks first.
     */
    public static void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Reloading before finalize means the next ad is already loading when the caller
                // resumes.
                if(!lastResult.equals("Fail")){
                    loadAds(appContext, lastResult);
                    callback.finalize(lastResult);
                }
            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // A failed display ends like a closed ad, so the caller still receives its result.
                if(!lastResult.equals("Fail")){
                    loadAds(appContext, lastResult);
                    callback.finalize(lastResult);
                }

            }
        });
    }

    /**
     * Reads the init message and discards it, so success or failure of Audience Network setup
     * changes no state here.
     */
    public static class AudienceInitListener implements AudienceNetworkAds.InitListener {
        @Override
        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
            initResult.getMessage();
        }
    }

    /**
     * Starts a load cycle for the network chosen by Ad_Sequence and stores result for the close
     * callbacks. Later calls are ignored until the running cycle shows an ad or fails to.
     */
    public static void loadAds(Context c, final String result) {
        appContext = c;
        adConfig = new AdConfig(appContext);

        // Runs on every call, before the in-progress check, so SDK setup happens even while a
        // cycle is running.
        MobileAds.initialize(appContext, "YOUR_ADMOB_APP_ID");
        // The isInitialized check keeps Audience Network from being set up more than once.
        if (!AudienceNetworkAds.isInitialized(c)) {
            AudienceNetworkAds.buildInitSettings(c).withInitListener(new AudienceInitListener()).initialize();
        }
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        if (!adInProgress) {
            try {
                if (fbInterstitial != null) {
                    // The old ad is destroyed before the field is replaced, loaded or not.
                    fbInterstitial.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored before the load so the close handlers can forward it once the ad is
            // dismissed.
            lastResult = result;
            adInProgress = true;
            // Marking ads available makes showInterstitial return without showing until a Unity
            // Ads listener clears the flag.
            adsAvailable = true;

            // Each of "1", "2" and "3" loads one network; any other value loads no interstitial in
            // this cycle.
            if (adConfig.getAd_Sequence().equalsIgnoreCase("1")) {
                adConfig = new AdConfig(appContext);
                fbInterstitial = new InterstitialAd(appContext, adConfig.getFB_Inter());
                // The listener receives the load and error events for this Audience Network ad.
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener()).build());
            }
            if (adConfig.getAd_Sequence().equalsIgnoreCase("2")) {
                try {
                    adConfig = new AdConfig(appContext);
                    // Exceptions while building are only printed; the field then keeps its
                    // previous value, and the load below sits in its own try.
                    adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(appContext);
                    adMobInterstitial.setAdUnitId(adConfig.getAM_Inter());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Registers the test device on the request builder before building the request
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.params.testDevices.add("YOUR_TEST_DEVICE_HASH");
                AdRequest adRequest = new AdRequest(requestBuilder);
                try {
                    adMobInterstitial.loadAd(adRequest);
                    adMobInterstitial.setAdListener(new FacebookInterstitialCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (adConfig.getAd_Sequence().equalsIgnoreCase("3")) {
                adConfig = new AdConfig(appContext);
                // MoPub needs an Activity here; a plain Context makes this cast throw
                // ClassCastException.
                moPubInterstitial = new MoPubInterstitial((Activity) appContext, adConfig.getMo_Inter_Id());
                moPubInterstitial.setInterstitialAdListener(new MoPubFacebookFallbackListener());
                moPubInterstitial.load();
            }
        }
        // Runs whether or not a cycle was already active, so on the first call it sets lastResult
        // even when the block above was skipped.
        if (!startAppLoaded) {
            lastResult = result;
            startAppLoaded = true;
            // The preloaded ad is not kept in startAppAd, so the isReady checks in
            // showInterstitial do not see it.
            new StartAppAd(appContext).loadAd(new StartAppNoOpListener());
        }
    }

    /**
     * Reports lastResult to callback without starting a new load cycle, unlike the StartApp and
     * Unity Ads close handlers.
     */
    public static void onAdClosed() {
        Log.e("Ads", "Close");
        if (!lastResult.equals("Fail")) {
            callback.finalize(lastResult);
        }

    }

    //****************************** Show Ads Method ******************************//
    public void showInterstitial(Context c) {
        // Does nothing while adsAvailable is true; loadAds sets it true and the Unity Ads
        // listeners set it false.
        if (!adsAvailable) {

            // This no-op replaces AdManager.callback in each in-progress branch, so close results
            // from that show reach no caller.
            final AdCallback callback = new AdCallback() {
                @Override
                public void finalize(String p) {
                }
            };
            appContext = c;
            // Sequence "1" tries Audience Network, AdMob, MoPub, Unity Ads, StartApp, then the web
            // page; the other sequences change only the order of the first three.
            if (adConfig.getAd_Sequence().equalsIgnoreCase("1")) {
                if (adInProgress) {
                    try {
                        // A network that the chain has not reached yet has a null field and is
                        // skipped.
                        AdManager.callback = callback;
                        // The chosen network's own field is read directly, since loadAds built it
                        // for this sequence.
                        if (fbInterstitial.isAdLoaded()) {
                            showLoadingDialog(appContext);
                            // Audience Network and AdMob ads appear after the loading dialog and a
                            // 1500 ms delay; the task clears adInProgress, while the other
                            // branches clear it at once.
                            new Handler().postDelayed(new FbShowTask("false"), 1500);
                        } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                            showLoadingDialog(appContext);
                            new Handler().postDelayed(new AdMobShowTask("false"), 1500);
                        } else if (moPubInterstitial != null && moPubInterstitial.isReady()) {
                            // lastResult becomes "false" before showing, so close handlers forward
                            // "false" instead of the loadAds value.
                            lastResult = "false";
                            moPubInterstitial.show();
                            adInProgress = false;
                        } else if (UnityAds.isReady()) {
                            lastResult = "false";
                            // Unity Ads needs an Activity; the placement id is the same in all
                            // three sequences.
                            UnityAds.show((Activity) appContext, "Interstitial_Android");
                            adInProgress = false;
                        } else if (startAppAd != null && startAppAd.isReady()) {
                            lastResult = "false";
                            showStartAppAd();
                            adInProgress = false;
                        } else {
                            lastResult = "false";
                            // The close is reported before the page opens; with the no-op callback
                            // installed this reaches no caller.
                            onAdClosed();

                            adInProgress = false;

                            // No ad ready: open the promo page in a Chrome custom tab
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle bundle = new Bundle();
                            // These string keys are the custom-tab extras, with the toolbar tinted
                            // colorPrimary; with the package fixed to Chrome, startActivity throws
                            // if Chrome is absent, and the catch below only prints it.
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(c, R.color.colorPrimary));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse("https://124.live.qureka.com"));
                            c.startActivity(intent, null);
                        }
                    } catch (Exception e) {
                        // Any failure in the chain is printed and swallowed; adInProgress keeps
                        // whatever value it had when the exception occurred.
                        e.printStackTrace();
                    }
                } else {
                    // With no cycle running there is nothing to show, so the result goes at once
                    // to the callback stored earlier, since the no-op one is not installed on this
                    // path.
                    lastResult = "false";
                    onAdClosed();
                }
            }
            // Sequence "2" puts AdMob first, then Audience Network, and uses the retry task
            // classes, whose run bodies match those of sequence "1".
            if (adConfig.getAd_Sequence().equalsIgnoreCase("2")) {
                if (adInProgress) {
                    try {
                        AdManager.callback = callback;
                        if (adMobInterstitial.isLoaded()) {
                            showLoadingDialog(appContext);
                            new Handler().postDelayed(new AdMobShowRetryTask("false"), 1500);
                        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            showLoadingDialog(appContext);
                            new Handler().postDelayed(new FbShowRetryTask("false"), 1500);
                        } else if (moPubInterstitial != null && moPubInterstitial.isReady()) {
                            lastResult = "false";
                            moPubInterstitial.show();
                            adInProgress = false;
                        } else if (UnityAds.isReady()) {
                            lastResult = "false";
                            UnityAds.show((Activity) appContext, "Interstitial_Android");
                            adInProgress = false;
                        } else if (startAppAd != null && startAppAd.isReady()) {
                            lastResult = "false";
                            showStartAppAd();
                            adInProgress = false;
                        } else {
                            lastResult = "false";
                            onAdClosed();

                            adInProgress = false;

                            // No ad ready: open the promo page in a Chrome custom tab
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(c, R.color.colorPrimary));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse("https://124.live.qureka.com"));
                            c.startActivity(intent, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    lastResult = "false";
                    onAdClosed();
                }
            }
            // Sequence "3" starts with MoPub, shown at once without the dialog, then tries
            // Audience Network before AdMob.
            if (adConfig.getAd_Sequence().equalsIgnoreCase("3")) {
                if (adInProgress) {
                    try {
                        AdManager.callback = callback;
                        if (moPubInterstitial.isReady()) {
                            lastResult = "false";
                            moPubInterstitial.show();
                            adInProgress = false;
                        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            showLoadingDialog(appContext);
                            new Handler().postDelayed(new FbShowDelayTask("false"), 1500);
                        } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                            showLoadingDialog(appContext);
                            new Handler().postDelayed(new AdMobShowDelayTask("false"), 1500);
                        } else if (UnityAds.isReady()) {
                            lastResult = "false";
                            UnityAds.show((Activity) appContext, "Interstitial_Android");
                            adInProgress = false;
                        } else if (startAppAd != null && startAppAd.isReady()) {
                            lastResult = "false";
                            showStartAppAd();
                            adInProgress = false;
                        } else {
                            lastResult = "false";
                            onAdClosed();

                            adInProgress = false;

                            // No ad ready: open the promo page in a Chrome custom tab
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(c, R.color.colorPrimary));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.setPackage("com.android.chrome");
                            intent.setData(Uri.parse("https://124.live.qureka.com"));
                            c.startActivity(intent, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    lastResult = "false";
                    onAdClosed();
                }
            }
        }
    }


    //*********************************** Loading Dailog **************************************//
    public static void showLoadingDialog(Context c1) {
        // Transparent dialog for the 1500 ms wait; touching outside or pressing back cancels it,
        // but the delayed task still runs, dismisses it and shows the ad.
        loadingDialog = new Dialog(c1, R.style.Transparent);
        loadingDialog.setContentView(R.layout.ads_dailog);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

}
