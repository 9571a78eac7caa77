/*
 * Robolectric tests drive the main screen (DJ_clubactivity), its exit, settings and privacy
 * screens, the in-app update check and the app-open ad manager, each test building fresh
 * activities. The @Before step empties UpdateComponentHolder, so a screen uses the real update
 * manager unless a test first calls handInFake, which puts one FakeAppUpdateManager behind the
 * holder's provider before any screen is built. The NotingFake shadow records the type and request
 * code of the update flow. The ad tests put a CountingManager on the shared application, then send
 * a screen through pause, stop, restart and resume to act out a return to the app.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import ads.AppOpenAdManager;
import ads.internal.AppOpenAdWrapper;
import component.UpdateComponent;
import config.AdConfig;
import provider.UpdateProvider;
import update.UpdateComponentHolder;
import update.UpdateModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;

/** Main screen, exit screen, settings, privacy policy, in-app update, app-open ad. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenTest.NotingFake.class)
public class MainScreenTest {
    /**
     * The shared Robolectric application: permissions granted on its shadow and the
     * appOpenAdManager written onto it are seen by every activity built later in the same test.
     */
    private final DJCore app = (DJCore) RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so a component a previous test installed through handInFake cannot
     * reach this one's screens; the tests that never call handInFake depend on this.
     */
    @Before
    public void reset() {
        UpdateComponentHolder.component = null;
    }

    /**
     * Runs every task queued on the paused main looper, so posted work such as snackbars, dialogs
     * and ad callbacks has happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose text equals the given string exactly, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first, so a view added by posted work, such as the update snackbar, is already in the
     * decor view when it is searched.
     */
    private static View find(Activity a, String text) {
        idle();
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Pops the next started intent and returns its explicit component class; it throws a
     * NullPointerException when nothing was started.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainControlsPermissionsAndRealUpdateCheck() {
        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        main.startButton.performClick();
        shadowOf(main).clearNextStartedActivities(); // the system's permission dialog
        assertEquals(21, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(java.util.Arrays.asList(perms),
                java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // App-level grants are set to match the result arrays passed below, so the activity's own
        // permission checks and the callback's results agree: storage granted, audio denied.
        shadowOf(app).grantPermissions(perms[0], perms[1]);
        shadowOf(app).denyPermissions(perms[2]);
        // The result codes mirror PackageManager: 0 granted, -1 denied; with audio denied the
        // mixer must not open.
        main.onRequestPermissionsResult(21, perms, new int[]{0, 0, -1});
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(app).grantPermissions(perms[2]);
        // Only when all three are granted does the start button's request lead on to the mixer.
        main.onRequestPermissionsResult(21, perms, new int[]{0, 0, 0});
        assertEquals(DJ_MixerActivity.class.getName(), started(main));

        main.recordButton.performClick();
        assertEquals(DJ_Recording.class.getName(), started(main));
        main.settingsButton.performClick();
        assertEquals(DJ_SettingsActivity.class.getName(), started(main));
        main.shareButton.performClick();
        // Share opens a chooser that wraps a plain-text send intent; the text is the store listing
        // address for this package followed by a newline.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The real update manager finds no Play Store: no flow, no snackbar.
        assertNull(find(main, "New app is ready!"));
        // Besides the three screens and the chooser, nothing else was started, so the update check
        // launched no flow.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adSlotsProgressAndConnectionDialog() {
        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        // With the default AdConfig the banner slot is hidden and the native ad container shows.
        assertEquals(View.GONE, main.findViewById(R.id.MaxAdView).getVisibility());
        assertEquals(View.VISIBLE, main.nativeAdContainer.getVisibility());
        // Shown in onCreate, cancelled by AppLovin's initialisation callback.
        assertTrue(ShadowDialog.getShownDialogs().contains(main.progressDialog));
        assertFalse(main.progressDialog.isShowing());
        // Exactly one dialog so far; the second half of the test reads the next one at index 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Screen status "1" makes a new screen swap the two ad slots, and a null active network
        // makes it open the connection dialog.
        new AdConfig(app).setScreen_status("1");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.MaxAdView).getVisibility());
        assertEquals(View.GONE, main.nativeAdContainer.getVisibility());
        // Index 1 follows from the order of shown dialogs in this test: the first screen's
        // progress dialog sits at index 0.
        Dialog connection = ShadowDialog.getShownDialogs().get(1);
        assertTrue(connection instanceof androidx.appcompat.app.AlertDialog && connection.isShowing());
        assertNotNull(find(connection.getWindow().getDecorView(), "No Internet Connection"));
    }

    /** Notes the arguments of the update flow that the library's fake ignores. */
    @Implements(FakeAppUpdateManager.class)
    public static class NotingFake {
        /**
         * Static because the shadow instance is not reachable from the test; holds {type,
         * requestCode} of the last flow and is null until a flow starts.
         */
        static int[] flow;
        @RealObject FakeAppUpdateManager real;

        @Implementation
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            // Records the arguments, then hands the call on to the fake's AppUpdateOptions
            // overload with default options for the same type, so the fake's own state, such as
            // its confirmation dialog, still moves on.
            flow = new int[]{type, requestCode};
            return real.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), requestCode);
        }
    }

    /** Hands the library's fake in through the holder chain. */
    private FakeAppUpdateManager handInFake() {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(app);
        // Cleared so a flow recorded by an earlier test cannot pass this test's assertion.
        NotingFake.flow = null;
        // Builds a real component, then swaps its managerProvider for one whose get returns this
        // same fake on every call, so the screen and the test share one manager; it must run
        // before a screen is built.
        UpdateComponentHolder.component = new UpdateComponent(new UpdateModule(app));
        UpdateComponentHolder.component.managerProvider = new UpdateProvider(new UpdateModule(app)) {
            @Override
            public AppUpdateManager get() {
                return fake;
            }
        };
        return fake;
    }

    @Test
    public void inAppUpdateFlowSnackbarAndInstall() {
        FakeAppUpdateManager fake = handInFake();
        // Makes the fake report an update with available version code 2.
        fake.setUpdateAvailable(2);
        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        idle();
        assertArrayEquals(new int[]{0, 11}, NotingFake.flow); // AppUpdateType.FLEXIBLE, request 11
        // The fake's confirmation dialog appears only because the forwarded call in NotingFake
        // reached it.
        assertTrue(fake.isConfirmationDialogVisible());

        // Acting out accept, download start and download end makes the fake report the downloaded
        // install state to the screen's listener, which shows the snackbar.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        assertNotNull(find(main, "New app is ready!"));
        // The snackbar's Install action asks the manager to complete the update, which the fake
        // shows as its install splash screen.
        find(main, "Install").performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void stoppedScreenHearsNoInstallStateAndNewScreenOffersInstall() {
        FakeAppUpdateManager fake = handInFake();
        fake.setUpdateAvailable(2);
        ActivityController<DJ_clubactivity> first = Robolectric.buildActivity(DJ_clubactivity.class).setup();
        // The first screen is stopped before any install state is sent, so its listener must no
        // longer be registered by then.
        first.pause().stop();
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        assertNull(find(first.get(), "New app is ready!"));

        // A new screen's update check finds the download already complete and offers the install
        // straight away.
        DJ_clubactivity second = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        assertNotNull(find(second, "New app is ready!"));
        find(second, "Install").performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void backOpensExitScreenWhoseButtonsRateOrFinish() {
        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        // Back finishes the main screen and opens the exit screen instead of only closing.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent exitIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(DJ_closeApp.class.getName(), exitIntent.getComponent().getClassName());

        // The exit intent is reused to build a second exit screen below, because continue finishes
        // the first.
        DJ_closeApp exit = Robolectric.buildActivity(DJ_closeApp.class, exitIntent).setup().get();
        exit.rateButton.performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating targets the store app by package, with the listing address as the data, and
        // leaves the exit screen open.
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        assertFalse(exit.isFinishing());
        exit.continueButton.performClick();
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(DJ_closeApp.class, exitIntent).setup().get();
        exit.closeAppButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void settingsOpensPrivacyPageWhoseBackReturns() {
        DJ_SettingsActivity settings = Robolectric.buildActivity(DJ_SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_privacy).performClick();
        Intent privacyIntent = shadowOf(settings).getNextStartedActivity();
        DJ_PrivacyActivity privacy = Robolectric.buildActivity(DJ_PrivacyActivity.class, privacyIntent).setup().get();
        // The privacy screen loads its bundled HTML asset into the web view.
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        privacy.findViewById(R.id.btnBack).performClick();
        assertTrue(privacy.isFinishing());
    }

    /**
     * Each load request in these tests ends in the failure callback, so noFills counts how often
     * the manager asked for an ad; super is not called.
     */
    static class CountingManager extends AppOpenAdManager {
        int noFills;

        CountingManager(DJCore app) {
            super(app);
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError error) {
            noFills++;
        }
    }

    /**
     * Acts out leaving a screen and coming back; the tests show that the return is when the
     * manager shows a held ad or asks for a new one.
     */
    private static void back(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
    }

    @Test
    public void appOpenAdLoadsOnReturnShowsHeldAdOnceAndReloadsAfterDismissal() {
        // Installed on the application before the screen is built, so the screen's lifecycle
        // reaches this manager.
        CountingManager manager = new CountingManager(app);
        app.appOpenAdManager = manager;
        ActivityController<DJ_clubactivity> main = Robolectric.buildActivity(DJ_clubactivity.class).setup();
        back(main);
        idle();
        assertEquals(1, manager.noFills); // no ad held: the return asked for one

        // One-element arrays let the lambda change values the test then reads.
        Activity[] shownOn = new Activity[1];
        int[] shows = new int[1];
        AppOpenAdWrapper ad = new AppOpenAdWrapper();
        // Stands in for showing the ad: it records the activity unwrapped from its ObjectWrapper,
        // counts the show and reports at once that the ad is on screen.
        ad.remote = (activity, holder) -> {
            shownOn[0] = (Activity) ObjectWrapper.unwrap(activity);
            shows[0]++;
            holder.contentCallback.onAdShowedFullScreenContent();
        };
        // Hands the ad to the manager as loaded, so it is held until a return shows it.
        manager.onAppOpenAdLoaded(ad);
        ActivityController<DJ_PrivacyActivity> privacy = Robolectric.buildActivity(DJ_PrivacyActivity.class).setup();
        back(privacy);
        // The ad is shown on the screen that was returned to, here the privacy screen, not the
        // main one.
        assertSame(privacy.get(), shownOn[0]);
        back(main);
        assertEquals(1, shows[0]); // already showing: no second ad
        // Dismissal ends the showing state and asks for the next ad, raising noFills from 1 to 2.
        ad.callbackHolder.contentCallback.onAdDismissedFullScreenContent();
        idle();
        assertEquals(2, manager.noFills); // the next ad was asked for

        // Loading the same wrapper again holds it anew; its load time is then pushed back past the
        // expiry limit.
        manager.onAppOpenAdLoaded(ad);
        manager.lastLoadTime -= manager.adExpiryMillis + 1; // the held ad ages past four hours
        back(main);
        idle();
        assertEquals(1, shows[0]); // older than four hours: not shown, a new one is asked for
        assertEquals(3, manager.noFills);
    }

    @Test
    public void appOpenAdThatFailsToShowIsDroppedAndTheNextOneAskedFor() {
        CountingManager manager = new CountingManager(app);
        app.appOpenAdManager = manager;
        ActivityController<DJ_clubactivity> main = Robolectric.buildActivity(DJ_clubactivity.class).setup();
        int[] shows = new int[1];
        AppOpenAdWrapper ad = new AppOpenAdWrapper();
        // This ad reports failure to show on its first and only attempt.
        ad.remote = (activity, holder) -> {
            shows[0]++;
            holder.contentCallback.onAdFailedToShowFullScreenContent(new AdError());
        };
        manager.onAppOpenAdLoaded(ad);
        back(main);
        idle();
        // The failure drops the held ad and asks for the next one at once: noFills 1.
        assertEquals(1, manager.noFills); // the next ad was asked for at once
        // With nothing held, the second return asks for an ad again instead of retrying the failed
        // one: shows stays 1, noFills becomes 2.
        back(main);
        idle();
        assertEquals(1, shows[0]); // the failed ad is not tried again
        assertEquals(2, manager.noFills);
    }
}
