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

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: its launcher intent opens the splash, which starts the
 * ad-settings service and hands over to the main screen. With -Dscreenshot=FILE it also writes a
 * PNG of that screen (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherIntentOpensSplashThenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DJCore);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        DJ_SplashScreen splash = (DJ_SplashScreen) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        assertEquals(DJ_rimix.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DJ_clubactivity.class.getName(), next.getComponent().getClassName());

        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_start).getVisibility());

        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            View decor = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
