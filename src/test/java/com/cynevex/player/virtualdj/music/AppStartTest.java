/*
 * Drives a whole cold start in one test. The lifecycle provider is set up first, then the launcher
 * activity resolved from the manifest is built and must be the splash, and the service the splash
 * starts is created by hand. The test waits for the settings call, lets the splash hand over, and
 * builds the main screen from the intent the splash started. It can draw that screen to a PNG,
 * then sends it to the background and waits for the counter calls. Waits poll AdConfig values and
 * ShadowLog tags, since the network work runs on OkHttp's thread, not the main looper.
 */
package com.cynevex.player.virtualdj.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_rimix;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SplashScreen;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_clubactivity;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import config.AdConfig;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: its launcher intent opens the splash, which starts the
 * ad-settings service and hands over to the main screen; then the app goes to the background. With
 * -Dscreenshot=FILE it also writes a PNG of that screen (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherIntentOpensSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application the manifest names, so this fails if the manifest
        // stops naming DJCore.
        assertTrue(app instanceof DJCore);
        // As Android does: the manifest's provider first, then the launcher, then the service it starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the resolved launcher intent rather than being named here, so the
        // cast below checks that the manifest's launcher entry is the splash.
        ActivityController<? extends android.app.Activity> start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        DJ_SplashScreen splash = (DJ_SplashScreen) start.get();
        // Only the splash's set-up has run so far, so the first started service is the one
        // checked; getNextStartedService also takes it off the queue.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DJ_rimix.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services itself, so the service is created by hand, and
        // that is what starts the settings call.
        Robolectric.buildService(DJ_rimix.class, service).create();
        // The settings call (to the server of the base_url setting, if one runs) ends by setting
        // Mo_Native_Id or logging its failure, on OkHttp's thread: wait for it (10 s at most).
        AdConfig config = new AdConfig(app);
        // 200 rounds of 50 ms give the 10 s cap; the loop ends early once Mo_Native_Id is
        // non-empty or any Login_response log appears, so with no server the failure log ends it.
        for (int i = 0; i < 200 && config.getMo_Native_Id().isEmpty() && ShadowLog.getLogsForTag("Login_response").isEmpty(); i++) {
            Thread.sleep(50);
        }
        System.out.println("AdConfig: Add_Status=" + config.getAdd_Status() + " Extra_Id=" + config.getExtra_Id()
                + " Ad_Sequence=" + config.getAd_Sequence() + " Screen_status=" + config.getScreen_status()
                + " AM_Inter=" + config.getAM_Inter() + " FB_Native_Banner=" + config.getFB_Native_Banner()
                + " Mo_Native_Id=" + config.getMo_Native_Id());

        // Runs main-looper tasks due within the next 2 s of virtual time; the splash's hand-over
        // must be among them for the finishing check below to pass.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DJ_clubactivity.class.getName(), next.getComponent().getClassName());

        // Pause the splash, set up the main screen, then stop and destroy the splash, the order
        // Android uses when one activity replaces another.
        start.pause();
        ActivityController<DJ_clubactivity> club = Robolectric.buildActivity(DJ_clubactivity.class, next).setup();
        start.stop().destroy();
        DJ_clubactivity main = club.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_start).getVisibility());

        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            View decor = main.getWindow().getDecorView();
            // The decor has a size only because setup laid it out, and createBitmap rejects a zero
            // width or height; PNG is lossless, so the quality of 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // The app goes to the background: the process's ON_PAUSE sends the ad counters. Wait (10 s
        // at most) for the three answers or failures, so a running server has them.
        int failures = ShadowLog.getLogsForTag("Login_response").size();
        // ProcessLifecycleOwner delays its ON_PAUSE after the last activity stops, so the looper
        // is advanced 1 s to let it fire.
        club.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Progress is the Login_response logs added since the baseline plus the verify_otp logs
        // ending in " data"; for example, one new failure and two data logs make 3 and end the
        // wait.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("Login_response").size() - failures
                + ShadowLog.getLogsForTag("verify_otp").stream().filter(log -> log.msg.endsWith(" data")).count() < 3; i++) {
            Thread.sleep(50);
        }
    }
}
