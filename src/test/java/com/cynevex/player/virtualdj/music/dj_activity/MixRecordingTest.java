/*
 * Robolectric tests for recording a mix in DJ_MixerActivity and for the DJ_Recording list of
 * mixes. setUp makes a "DJ Mixer" folder on external storage with two empty mp3 files, one in a
 * subfolder, and a text file; the list must show just the two mp3 files. The mixer keeps static
 * state (loaded flags, deck players), and MixesAdapter keeps a static preview player; both are
 * reset before and after each test because they outlive a single test. DeviceRecorder makes the
 * recorder reject more than two channels, and MixerDecksTest's equaliser shadow is reused.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.MixesAdapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Recording a mix in the mixer, and the My Mixes screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MixerDecksTest.DeviceEqualizer.class, MixRecordingTest.DeviceRecorder.class})
public class MixRecordingTest {

    /** The phone's recorder takes one or two channels and refuses more (setParameter fails). */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        /**
         * Rejects more than two channels with the same message the device gives, so a recorder set
         * up with more channels fails here as it would on the phone.
         */
        @Override
        @Implementation
        protected void setAudioChannels(int channels) {
            if (channels > 2) throw new RuntimeException("setParameter failed.");
            super.setAudioChannels(channels);
        }
    }

    private File folder;

    @Before
    public void setUp() throws Exception {
        // Every data source reports 600000 ms, so the empty fixture files can be prepared and
        // played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        folder = new File(Environment.getExternalStorageDirectory(), "DJ Mixer");
        // mkdirs creates both the "DJ Mixer" folder and its "sub" folder; the files are empty
        // because only their names and extensions matter.
        new File(folder, "sub").mkdirs();
        new File(folder, "Night Mix.mp3").createNewFile();
        new File(folder, "sub/Day mix.mp3").createNewFile();
        new File(folder, "notes.txt").createNewFile();
        // Both decks start unloaded, so the mixer begins on its default beats.
        DJ_MixerActivity.loadedA = DJ_MixerActivity.loadedB = false;
        // Cleared so a preview player from an earlier test does not satisfy the play assertion
        // below.
        MixesAdapter.mediaPlayer = null;
    }

    /** Empties the deck slots, which ends their progress threads before they post into a later test. */
    @After
    public void endProgressThreads() {
        DJ_MixerActivity.deckPlayers[0] = DJ_MixerActivity.deckPlayers[1] = null;
    }

    @Test
    public void recordsWhileADeckPlaysAndLoadsAPickedMix() throws Exception {
        ActivityController<DJ_MixerActivity> screen = Robolectric.buildActivity(DJ_MixerActivity.class).setup();
        DJ_MixerActivity mixer = screen.get();
        // Polls until soundButton is assigned, idling the main looper so work posted during the
        // mixer's set-up runs; the test hangs if it never is.
        while (mixer.soundButton == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // With no deck playing, recording is refused with a toast and no recorder is created.
        touch(mixer.recordingButton);
        assertEquals("Start Playing a Song", ShadowToast.getTextOfLatestToast());
        assertNull(mixer.mediaRecorder);

        // My Mixes from the mixer: the mix picked for Dish A comes back on request 201.
        mixer.recordListButton.performClick();
        // The mixer opens My Mixes for a result under request 201, and that intent builds the
        // list, so a tap on a row can pick a deck here.
        ShadowActivity.IntentForResult opened = shadowOf(mixer).getNextStartedActivityForResult();
        assertEquals(201, opened.requestCode);
        Intent open = opened.intent;
        DJ_Recording mixes = Robolectric.buildActivity(DJ_Recording.class, open).setup().get();
        rows(mixes).getChildAt(rowOf(mixes, "Night Mix.mp3")).performClick();
        // The negative button is Dish A and the positive Dish B.
        AlertDialog dish = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Dish A", dish.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Dish B", dish.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dish.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mixes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mixes).getResultCode());
        Intent result = shadowOf(mixes).getResultIntent();
        // The result is handed back through the shadow with the opened intent, so the mixer
        // receives it under request 201.
        shadowOf(mixer).receiveResult(open, Activity.RESULT_OK, result);
        String path = new File(folder, "Night Mix.mp3").getAbsolutePath();
        assertEquals("Night Mix.mp3", DJ_MixerActivity.songTitleA.getText().toString());
        // Deck A now plays the picked file rather than its default beat.
        assertEquals(DataSource.toDataSource(path), shadowOf(DJ_MixerActivity.deckPlayers[0]).getDataSource());

        touch(DJ_MixerActivity.playButtonA);
        // Frames of the spinning disc would otherwise move the clock on by themselves.
        ShadowChoreographer.setPaused(true);
        assertTrue(DJ_MixerActivity.deckPlayers[0].isPlaying());
        touch(mixer.recordingButton);
        ShadowMediaRecorder recorder = shadowOf(mixer.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The output is named "DJ Mixer " plus four digits and five more two-digit groups joined
        // by underscores, with an .mp3 extension, inside the same folder the list reads.
        assertTrue(recorder.getOutputPath(), Pattern.matches(Pattern.quote(folder.getAbsolutePath())
                + "/DJ Mixer \\d{4}(_\\d\\d){5}\\.mp3", recorder.getOutputPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mixer.recordTimeLabel.getVisibility());
        assertEquals("00:00", mixer.recordTimeLabel.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:01", mixer.recordTimeLabel.getText().toString());
        // After the first second, 64 more single-second steps make 65 s, shown as 65 / 60 = 1
        // minute and 65 % 60 = 5 seconds, "01:05".
        for (int s = 0; s < 64; s++) { // a second at a time, as the timer ticks
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("01:05", mixer.recordTimeLabel.getText().toString());

        // A second touch stops and releases the recorder, says so with a toast and hides the
        // clock.
        touch(mixer.recordingButton);
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(View.GONE, mixer.recordTimeLabel.getVisibility());

        // Opening My Mixes while recording saves the recording first.
        touch(mixer.recordingButton);
        recorder = shadowOf(mixer.mediaRecorder);
        // Cleared so the asserted toast can only come from the click below.
        ShadowToast.reset();
        mixer.recordListButton.performClick();
        assertEquals("Recording Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        // Three seconds on, the clock still reads 00:00, so saving also stopped the timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00", mixer.recordTimeLabel.getText().toString());
        // After saving, the list is still opened under request 201.
        assertEquals(201, shadowOf(mixer).getNextStartedActivityForResult().requestCode);

        // Closing the mixer while recording saves the recording and stops its clock.
        touch(mixer.recordingButton);
        recorder = shadowOf(mixer.mediaRecorder);
        // Destroying the screen releases a running recorder, and its timer ticks no more.
        screen.destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:00", mixer.recordTimeLabel.getText().toString());
    }

    @Test
    public void myMixesFromMainScreenListsPreviewsAndSearches() {
        DJ_clubactivity main = Robolectric.buildActivity(DJ_clubactivity.class).setup().get();
        main.findViewById(R.id.btn_record).performClick();
        DJ_Recording mixes = Robolectric.buildActivity(DJ_Recording.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Two rows: both mp3 files, including the one in the subfolder; the text file is left out.
        assertEquals(2, rows(mixes).getChildCount());

        View night = rows(mixes).getChildAt(rowOf(mixes, "Night Mix.mp3"));
        // The play icon previews the file through the adapter's shared static player.
        night.findViewById(R.id.iv_song_play).performClick();
        assertTrue(MixesAdapter.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(new File(folder, "Night Mix.mp3").getAbsolutePath()),
                shadowOf(MixesAdapter.mediaPlayer).getDataSource());
        // No "Uniq_id" from the main screen: a tap picks nothing.
        night.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(mixes.isFinishing());

        mixes.findViewById(R.id.btnsearch).performClick();
        assertEquals(View.VISIBLE, mixes.searchEdit.getVisibility());
        // "DAY" finds "Day mix.mp3", so the search ignores case.
        mixes.searchEdit.setText("DAY");
        assertEquals(1, rows(mixes).getChildCount());
        assertTrue(rowOf(mixes, "Day mix.mp3") == 0);
        // OK hides the search field, shows the title again and brings back the full list.
        mixes.okButton.performClick();
        assertEquals(View.GONE, mixes.searchEdit.getVisibility());
        assertEquals(View.VISIBLE, mixes.titleView.getVisibility());
        assertEquals(2, rows(mixes).getChildCount());
    }

    // Sends only ACTION_DOWN; the buttons these tests touch act on the press alone.
    private static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    // Idles, then measures and lays the list out at a fixed 480 by 800 px so the RecyclerView
    // creates row views; child counts only include the rows that fit.
    private static RecyclerView rows(DJ_Recording mixes) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = mixes.findViewById(R.id.myMixes);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    // Returns the index among laid-out rows whose title matches exactly, or fails the test naming
    // the missing title.
    private static int rowOf(DJ_Recording mixes, String name) {
        RecyclerView list = rows(mixes);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_song_title);
            if (name.equals(title.getText().toString())) return i;
        }
        throw new AssertionError(name + " not listed");
    }
}
