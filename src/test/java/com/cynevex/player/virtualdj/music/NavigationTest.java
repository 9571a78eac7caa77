/*
 * Checks that each mixer control starts the expected screen and that the started screen sets up.
 * next() takes the next intent the screen started and asserts its target class. open() turns that
 * intent into a fully set-up activity and idles the main looper, so every step chains next into
 * open.
 */
package com.cynevex.player.virtualdj.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_Recording;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_TTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The mixer's screens open from the controls that open them, and come up (main, settings and
 * privacy: MainScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Builds the activity the intent names, as Android would start it. */
    private static Activity open(Intent intent) throws Exception {
        // The type comes from the intent's component, so whatever screen the intent names is
        // built, not a fixed class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next start in
     * order.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mixerOpensSongListSearchMixesAndDjName() throws Exception {
        // Granting read access up front lets the mixer and song list read storage without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every media source reports 60000 ms, so players the mixer opens get a duration without
        // real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DJ_MixerActivity mixer = (DJ_MixerActivity) open(new Intent(RuntimeEnvironment.getApplication(), DJ_MixerActivity.class));
        // soundButton is set only after the mixer's background set-up; up to 100 rounds of 100 ms
        // (10 s) sleep and then idle the looper so its posted result can run.
        for (int i = 0; i < 100 && mixer.soundButton == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the mixer set itself up", mixer.soundButton);

        View loadA = mixer.findViewById(R.id.iv_loadA);
        // Only an ACTION_DOWN with no position is dispatched, and that alone is expected to start
        // the song list.
        loadA.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        Activity list = open(next(mixer, DJ_AllSongsListActivity.class));
        list.findViewById(R.id.btnsearch).performClick();
        open(next(list, DJ_SearchSong.class));

        mixer.findViewById(R.id.iv_record_list).performClick();
        open(next(mixer, DJ_Recording.class));

        mixer.findViewById(R.id.dj_name_Add).performClick();
        open(next(mixer, DJ_TTS.class));
    }
}
