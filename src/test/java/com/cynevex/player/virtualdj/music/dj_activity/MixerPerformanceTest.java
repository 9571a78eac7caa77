/*
 * Exercises DJ_MixerActivity's performance controls under Robolectric: panel buttons, cue pads,
 * sample loop pads, the slip pads with their continue loop, and disc scratching. It borrows
 * MixerDecksTest's helpers to start the activity, tap or touch views, advance playback and idle,
 * and to read each deck's MediaPlayer. That test's DevicePlayer shadow is applied through @Config.
 * Each test keeps the activity in m so that endLoops can stop any slip loop still spinning on
 * AsyncTask's serial executor, which would otherwise block every later task queued on it.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.deck;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.idle;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.image;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.play;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.startMixer;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.tap;
import static com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.cynevex.player.virtualdj.music.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Cue points, slip, loop pads, scratching and panels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MixerDecksTest.DevicePlayer.class)
public class MixerPerformanceTest {
    DJ_MixerActivity m;

    /** Ends the slip loops (busy loops on AsyncTask's serial executor) even when a test fails. */
    @After
    public void endLoops() {
        // m stays null when startMixer throws before it is assigned, and then there is no loop to
        // stop.
        if (m != null) {
            // Both decks are reset because either test may have left a loop running on either
            // deck, and these are the values that end it.
            m.slipFlagA = m.slipFlagB = true;
            m.slipActiveA = m.slipActiveB = false;
        }
    }

    /** Both decks loaded (as after the song list) and playing. */
    void startMixerPlayingBothDecks() throws InterruptedException {
        m = startMixer();
        // The loaded flags are static fields of the activity class, so they are set on the class
        // before the play taps, which then find both decks loaded.
        DJ_MixerActivity.loadedA = DJ_MixerActivity.loadedB = true;
        tap(m.playButtonA);
        tap(m.playButtonB);
    }

    static int background(View v) {
        // Reads the drawable resource id that Robolectric recorded for the background, so a test
        // can compare it with R.drawable constants.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Robolectric moves its clock a frame per redraw (2 s when a disc starts spinning) and its player
     * restarts from its last stop or seek on start(): positions are checked to within 100 ms.
     */
    static void assertNear(int want, MediaPlayer p) {
        assertEquals(want, p.getCurrentPosition(), 100);
    }

    /** Lets a slip loop see the deck pass its end; returns once it has jumped back before from. */
    static void awaitJumpBack(MediaPlayer p, int from) throws InterruptedException {
        // At most 100 rounds of 20 ms each, so a loop that never jumps back ends the wait after
        // about 2 s; the following assertNear then fails instead of the test hanging.
        for (int i = 0; i < 100 && p.getCurrentPosition() >= from; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Plays on for 2.5 s once any slip loop has had time to stop: the deck runs on unlooped. */
    static void assertRunsOn(MediaPlayer p) throws InterruptedException {
        // The first sleep gives the loop thread time to see the release before the position is
        // sampled.
        Thread.sleep(200);
        int at = p.getCurrentPosition();
        play(2500);
        // The second sleep gives a loop that is still running one more chance to jump back, which
        // would pull the deck at least a loop length below at + 2500, far outside the 100 ms
        // tolerance.
        Thread.sleep(200);
        idle();
        assertNear(at + 2500, p);
    }

    /**
     * Panels are checked first, while both decks are stopped, so the cue pad taps can be shown to
     * do nothing before any deck plays.
     */
    @Test
    public void panelsCuePadsAndLoopPads() throws Exception {
        m = startMixer();
        // Job 5: each panel button swaps its panel with the dishes and back, its icon showing it.
        tap(m.soundTestButton);
        assertEquals(View.VISIBLE, m.equalizerLayout.getVisibility());
        assertEquals(View.GONE, m.dishLayout.getVisibility());
        assertEquals(R.drawable.ic_equalizer_select, image(m.soundTestButton));
        // While the equalizer shows, another panel button switches straight to its own panel and
        // resets the equalizer icon, without passing back through the dishes.
        tap(m.syncButton);
        assertEquals(View.GONE, m.equalizerLayout.getVisibility());
        assertEquals(View.VISIBLE, m.loopLayout.getVisibility());
        assertEquals(R.drawable.ic_equalizer, image(m.soundTestButton));
        assertEquals(R.drawable.ic_refresh_select, image(m.syncButton));
        // A second tap on the same button brings the dishes back.
        tap(m.syncButton);
        assertEquals(View.GONE, m.loopLayout.getVisibility());
        assertEquals(View.VISIBLE, m.dishLayout.getVisibility());
        assertEquals(R.drawable.ic_refresh, image(m.syncButton));
        tap(m.soundButton);
        assertEquals(View.VISIBLE, m.soundLayout.getVisibility());
        assertEquals(View.GONE, m.dishLayout.getVisibility());
        assertEquals(R.drawable.ic_rectangle_select, image(m.soundButton));
        tap(m.extraSoundButton);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        // Job 1: with deck A stopped a cue tap does nothing.
        View pad = m.breakpointLayouts[0];
        pad.performClick();
        // An empty label marks a pad that holds no cue.
        assertEquals("", m.breakpointTimeLabels[0].getText().toString());
        // Playing: the first tap stores the position and highlights the pad, later taps jump there.
        DJ_MixerActivity.loadedA = DJ_MixerActivity.loadedB = true;
        tap(m.playButtonA);
        play(4000);
        // The position is read just before the tap so the stored label matches it exactly; the
        // label shows the raw millisecond value.
        int cue = deck(0).getCurrentPosition();
        pad.performClick();
        assertEquals(String.valueOf(cue), m.breakpointTimeLabels[0].getText().toString());
        assertEquals(R.drawable.ic_rectangle_select_them_1, background(pad));
        assertEquals(View.VISIBLE, m.loopCloseViews[0].getVisibility());
        play(3000);
        pad.performClick();
        idle();
        // With about 3000 ms more played, the deck sits near cue + 3000, and the jump should bring
        // it back to within 100 ms of cue.
        assertNear(cue, deck(0));
        // The close control clears it.
        m.loopCloseViews[0].performClick();
        assertEquals("", m.breakpointTimeLabels[0].getText().toString());
        assertEquals(R.drawable.ic_rectangle, background(pad));
        assertEquals(View.GONE, m.loopCloseViews[0].getVisibility());
        // Pad 9 belongs to deck B: stopped nothing, playing it stores deck B's position.
        m.breakpointLayouts[8].performClick();
        assertEquals("", m.breakpointTimeLabels[8].getText().toString());
        tap(m.playButtonB);
        play(1500);
        cue = deck(1).getCurrentPosition();
        m.breakpointLayouts[8].performClick();
        assertEquals(String.valueOf(cue), m.breakpointTimeLabels[8].getText().toString());
        // Deck B's pad uses the them_2 highlight, where deck A's pad used them_1.
        assertEquals(R.drawable.ic_rectangle_select_them_2, background(m.breakpointLayouts[8]));
        // Closing the sound panel gives ic_rectangle_unselect, not the plain icon that the other
        // panel buttons return to.
        tap(m.soundButton);
        assertEquals(View.GONE, m.soundLayout.getVisibility());
        assertEquals(R.drawable.ic_rectangle_unselect, image(m.soundButton));

        // Job 3: a loop pad plays its sample; a tap while it plays stops and rewinds it.
        MediaPlayer sample = DJ_MixerActivity.samplePlayers[0];
        // samplePlayers is static; the first loop pad's player is built from this raw resource.
        assertEquals(R.raw.dj_bust_dat_groove, shadowOf(sample).getSourceResId());
        tap(m.loopViews[0]);
        assertTrue(sample.isPlaying());
        play(1500);
        tap(m.loopViews[0]);
        assertFalse(sample.isPlaying());
        // Position 0 shows that the stop also rewinds, so the next tap plays the sample from its
        // start.
        assertEquals(0, sample.getCurrentPosition());
    }

    /**
     * Both decks play from the start so that the disc checks can show each disc affects only its
     * own deck.
     */
    @Test
    public void slipPadsSlipLoopAndScratching() throws Exception {
        startMixerPlayingBothDecks();
        // Playing 5 s first keeps press - 1000 above zero, so the jump back has room.
        play(5000);
        // Job 2: holding the 1000 ms pad loops deck A around the press position until release.
        m.slipButtonA.performClick();
        assertEquals(View.VISIBLE, m.slipDialogA.getVisibility());
        assertEquals(R.drawable.ic_slip_1_select, image(m.slipButtonA));
        // This index picks the pad whose loop length is 1000 ms, as the expected press - 1000
        // below shows.
        View slip = m.slipPadViews[4];
        int press = deck(0).getCurrentPosition();
        touch(slip, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(m.getResources().getColor(R.color.dj_slip1bakground), ((ColorDrawable) slip.getBackground()).getColor());
        play(1200);
        // After 1200 ms the deck is past press; with press near 5000 it should come back to about
        // 4000.
        awaitJumpBack(deck(0), press);
        assertNear(press - 1000, deck(0));
        touch(slip, MotionEvent.ACTION_UP, 1, 1);
        // Release removes the ColorDrawable, leaving no background at all.
        assertNull(slip.getBackground());
        assertRunsOn(deck(0));

        // The arrows step through the labels (from "1/8" up to "8"); continue loops by the step.
        for (int i = 0; i < 6; i++) {
            m.slipLeftButtonA.performClick();
        }
        assertEquals("1/8", m.slipTimeLabelA.getText().toString());
        // From "1/8", four right steps pass "1/4", "1/2" and "1" and land on "2".
        for (int i = 0; i < 4; i++) {
            m.slipRightButtonA.performClick();
        }
        assertEquals("2", m.slipTimeLabelA.getText().toString());
        int start = deck(0).getCurrentPosition();
        m.slipContinueLayoutA.performClick();
        // The select background marks the continue loop as active; a second tap, checked below,
        // restores ic_them_1 and stops the loop.
        assertEquals(R.drawable.ic_rectangle_select_them_1, background(m.slipContinueLayoutA));
        play(1200);
        awaitJumpBack(deck(0), start);
        assertNear(start - 1000, deck(0));
        m.slipContinueLayoutA.performClick();
        assertEquals(R.drawable.ic_them_1, background(m.slipContinueLayoutA));
        assertRunsOn(deck(0));

        // Job 4: holding disc B pauses deck B alone and speeds it up.
        m.tempoSliderB.setProgress(100);
        int at = deck(1).getCurrentPosition();
        View disc = m.recordDiscB;
        touch(disc, MotionEvent.ACTION_DOWN, 50, 0);
        assertFalse(deck(1).isPlaying());
        assertTrue(deck(0).isPlaying());
        // Deck A keeps playing, which shows the hold pauses only the deck under the disc.
        assertEquals(5.75f, deck(1).getPlaybackParams().getSpeed(), 1e-6);
        // Clockwise: every fourth move steps 500 ms forward; anticlockwise back.
        for (int x = 60; x <= 80; x += 10) {
            touch(disc, MotionEvent.ACTION_MOVE, x, 0);
        }
        // The deck is paused, so its position does not drift while the moves are made.
        assertNear(at, deck(1));
        at = deck(1).getCurrentPosition();
        // The fourth move, to 90, steps 500 ms forward.
        touch(disc, MotionEvent.ACTION_MOVE, 90, 0);
        assertNear(at + 500, deck(1));
        // Moves to 80, 70 and 60 go anticlockwise; the fourth move, to 50 below, steps 500 ms
        // back.
        for (int x = 80; x > 50; x -= 10) {
            touch(disc, MotionEvent.ACTION_MOVE, x, 0);
        }
        at = deck(1).getCurrentPosition();
        touch(disc, MotionEvent.ACTION_MOVE, 50, 0);
        assertNear(at - 500, deck(1));
        // Letting go restarts it at its slider's tempo.
        touch(disc, MotionEvent.ACTION_UP, 50, 0);
        assertTrue(deck(1).isPlaying());
        // The restart uses the speed set by tempo slider B, not the 5.75x used while the disc was
        // held.
        assertEquals(1.5f, deck(1).getPlaybackParams().getSpeed(), 1e-6);
        assertEquals(R.drawable.ic_pause_song, image(m.playButtonB));
        // assertSame shows that the disc gets back the shared static rotateAnimationB instance,
        // not a copy.
        assertSame(DJ_MixerActivity.rotateAnimationB, disc.getAnimation());
        // Disc A drives deck A only.
        touch(m.recordDiscA, MotionEvent.ACTION_DOWN, 50, 0);
        assertFalse(deck(0).isPlaying());
        assertTrue(deck(1).isPlaying());
        touch(m.recordDiscA, MotionEvent.ACTION_UP, 50, 0);
        assertTrue(deck(0).isPlaying());
        // Deck A's slider was never moved, so its deck restarts at speed 1.
        assertEquals(1f, deck(0).getPlaybackParams().getSpeed(), 1e-6);
    }
}
