/*
 * Robolectric tests each build one DJ_MixerActivity through startMixer and drive it through
 * several numbered jobs: play and stop, the crossfader and level volumes, loading, tempo, the cut
 * bar, the equaliser, the notification service and the back dialog. Two shadows make the emulated
 * player and equaliser behave as on the phone: playback params are kept, a pending seek reads as
 * its target, a failed source cannot be prepared, and bands start flat. The tests read the mixer's
 * static fields (deckPlayers, rotation animations, titles) directly, and @After empties the deck
 * slots. Durations come from ShadowMediaPlayer media info, and time moves only when the main
 * looper is advanced.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_service.DJ_NotificationService;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mixer's decks, one mixer per test driven through several jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MixerDecksTest.DevicePlayer.class, MixerDecksTest.DeviceEqualizer.class})
public class MixerDecksTest {

    /** The phone's player keeps its PlaybackParams; Robolectric's answers null. */
    @Implements(MediaPlayer.class)
    public static class DevicePlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1, so the mixer never reads null params before it has set any.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams p) {
            params = p;
        }

        /**
         * A seek that is still pending reads as its target, as on the phone: Robolectric completes
         * seeks later on the main looper, and a slip loop polling from its worker would otherwise
         * see the old position and seek again, racing the completion to position 0.
         */
        @Override
        @Implementation
        protected int getCurrentPosition() {
            // A negative pending value means no seek is waiting, as the check treats it; otherwise
            // the target is returned at once.
            int pending = getPendingSeek();
            return pending >= 0 ? pending : super.getCurrentPosition();
        }

        /** As on the phone, a player whose source failed to open cannot be prepared. */
        @Override
        @Implementation
        protected void prepare() {
            // IDLE means no data source was set successfully, as when a source registered with
            // addException fails, so prepare throws as on the phone.
            if (getState() == State.IDLE) throw new IllegalStateException();
            super.prepare();
        }
    }

    /**
     * The phone's equaliser knows its session (the shadow's native_setup predates SDK 35's) and
     * starts flat: an unset band reads level 0 (the shadow has no default for it).
     */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @RealObject Equalizer real;
        int session;

        /**
         * Records the session, then runs Equalizer's real constructor through
         * Shadow.invokeConstructor so the object is built normally; the tests compare session with
         * the deck's audio session id.
         */
        @Implementation
        protected void __constructor__(int priority, int audioSession) {
            session = audioSession;
            Shadow.invokeConstructor(Equalizer.class, real, ClassParameter.from(int.class, priority),
                    ClassParameter.from(int.class, audioSession));
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // When the shadow has no default and the parameter's first int, read in native order,
            // is the band-level code, it answers two zero bytes, a level of 0; other missing
            // parameters stay empty.
            Optional<ByteBuffer> value = super.getDefaultParameter(param);
            boolean band = param.order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_BAND_LEVEL;
            return value.isPresent() || !band ? value : Optional.of(ByteBuffer.wrap(new byte[2]));
        }
    }

    /** Empties the deck slots, which ends their progress threads before they post into a later test. */
    @After
    public void endProgressThreads() {
        DJ_MixerActivity.deckPlayers[0] = DJ_MixerActivity.deckPlayers[1] = null;
    }

    // Paths are only keys for registered media info; no files exist behind them.
    static final String TRACK = "/sdcard/Music/one.mp3", TRACK2 = "/sdcard/Music/two.mp3";
    // Static so a test can destroy the mixer late, as the notification job does.
    static ActivityController<DJ_MixerActivity> mixer;

    /** The phone holds every file: tracks last 180 s, the raw beats and samples 60 s. */
    static DJ_MixerActivity startMixer() throws InterruptedException {
        // Every source, including the raw beat resources, lasts 60000 ms unless it is one of the
        // two tracks, which are registered at 180000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        for (String track : new String[]{TRACK, TRACK2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DJ_MixerActivity.loadedA = DJ_MixerActivity.loadedB = false;
        // Load flags are reset first, so both decks start on their default beats.
        DJ_MixerActivity m = (mixer = Robolectric.buildActivity(DJ_MixerActivity.class).setup()).get();
        while (m.soundButton == null) {
            Thread.sleep(100);
            idle();
        }
        // Services started during set-up are cleared, so the next started service is one the test
        // caused.
        shadowOf(app()).clearStartedServices();
        return m;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Sends one touch event at (x, y) to the view, then idles so whatever it posts has run.
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 1, 1);
    }

    static MediaPlayer deck(int i) {
        return DJ_MixerActivity.deckPlayers[i];
    }

    // The resource id the shown drawable was created from, used to tell the play and pause icons
    // apart.
    static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    // Advances the main looper clock, which moves the shadow players' positions forward.
    static void play(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void defaultsPlayStopVolumesAndBack() throws Exception {
        DJ_MixerActivity m = startMixer();
        // Set-up: default beats looping, crossfader centred, levels at 85 % of the stream maximum.
        assertEquals(R.raw.dj_record1_beat, shadowOf(deck(0)).getSourceResId());
        assertEquals(R.raw.dj_record2_beat, shadowOf(deck(1)).getSourceResId());
        assertTrue(deck(0).isLooping() && deck(1).isLooping());
        assertEquals(50, m.abVolumeSeekBar.getProgress());
        // The levels are truncated to int: if maxVolume were 15, 15 × 0.85 = 12.75 gives 12.
        assertEquals((int) (m.maxVolume * 0.85f), m.levelSeekBarA.getProgress());
        assertEquals((int) (m.maxVolume * 0.85f), m.levelSeekBarB.getProgress());

        // Job 1: play on a deck not yet loaded opens the song list.
        tap(m.playButtonA);
        assertEquals(DJ_AllSongsListActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertFalse(deck(0).isPlaying());
        // Now loaded: play toggles the deck, its icon and the disc, and starts the notification.
        tap(m.playButtonA);
        assertTrue(deck(0).isPlaying());
        assertEquals(R.drawable.ic_pause_song, image(m.playButtonA));
        assertSame(DJ_MixerActivity.rotateAnimationA, m.recordDiscA.getAnimation());
        // The first play starts the notification service; titles fall back to "Deck A" and "Deck
        // B".
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals("show_notification", service.getStringExtra("start"));
        assertEquals("Deck A", service.getStringExtra("song_name1"));
        assertEquals("Deck B", service.getStringExtra("song_name2"));
        tap(m.playButtonA);
        assertFalse(deck(0).isPlaying());
        assertEquals(R.drawable.ic_play_song, image(m.playButtonA));
        // Pausing stops the disc: its animation start time reads Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, DJ_MixerActivity.rotateAnimationA.getStartTime());
        assertEquals("update_notification", shadowOf(app()).getNextStartedService().getStringExtra("update"));

        // Job 2: stop on a paused deck keeps its place; on a playing deck it rewinds to 0.
        tap(m.playButtonA);
        play(2000);
        tap(m.playButtonA);
        int paused = deck(0).getCurrentPosition();
        assertTrue(paused >= 2000);
        tap(m.stopButtonA);
        assertEquals(paused, deck(0).getCurrentPosition());
        tap(m.playButtonA);
        play(1000);
        // Stop while playing pauses, seeks back to 0 and restores the play icon.
        tap(m.stopButtonA);
        assertFalse(deck(0).isPlaying());
        assertEquals(0, deck(0).getCurrentPosition());
        assertEquals(R.drawable.ic_play_song, image(m.playButtonA));

        // Job 4: A gets level x (1 - x), B level x x, with A playing (kept playing) and B stopped.
        tap(m.playButtonA);
        float max = m.maxVolume, level = m.levelSeekBarA.getProgress();
        // Crossfader 30 gives x = 0.3: deck A gets level × 0.7 and deck B level × 0.3; B's level
        // here is its default, equal to A's.
        m.abVolumeSeekBar.setProgress(30);
        assertEquals(level / max * 0.7f, shadowOf(deck(0)).getLeftVolume(), 1e-4);
        assertEquals(level / max * 0.3f, shadowOf(deck(1)).getRightVolume(), 1e-4);
        m.levelSeekBarA.setProgress(9);
        m.levelSeekBarB.setProgress(15);
        // Each deck sets one gain on both channels, so left and right are checked alternately; if
        // max were 15, deck A would get 9 / 15 × 0.7 = 0.42.
        assertEquals(9 / max * 0.7f, shadowOf(deck(0)).getRightVolume(), 1e-4);
        assertEquals(15 / max * 0.3f, shadowOf(deck(1)).getLeftVolume(), 1e-4);
        assertTrue(deck(0).isPlaying());
        assertFalse(deck(1).isPlaying());

        // Job 8: back asks first; No stays, Yes opens the main screen.
        m.btnBack.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, you want to stop Dj Mixer ?", shadowOf(ask).getMessage().toString());
        // No closes the dialog without leaving the mixer.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(m).getNextStartedActivity());
        m.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DJ_clubactivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadTempoCutEqualiserAndNotification() throws Exception {
        DJ_MixerActivity m = startMixer();
        // Job 3: load A opens the song list; the song picked there loads on deck A, looping.
        tap(m.loadButtonA);
        Intent list = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(DJ_AllSongsListActivity.class.getName(), list.getComponent().getClassName());
        // The list's result carries the path as "URL" and the title as "SongTitle".
        shadowOf(m).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("URL", TRACK).putExtra("SongTitle", "One"));
        assertEquals(DataSource.toDataSource(TRACK), shadowOf(deck(0)).getDataSource());
        Intent notify = shadowOf(app()).getNextStartedService();
        assertEquals("show_notification", notify.getStringExtra("start"));
        assertTrue(deck(0).isLooping());
        assertFalse(deck(0).isPlaying());
        assertEquals("One", DJ_MixerActivity.songTitleA.getText().toString());
        // The cut bar's maximum is the track's 180000 ms duration.
        assertEquals(180000, m.cutSeekBarA.getMax());
        DeviceEqualizer eq = Shadow.extract(m.equalizerA);
        assertEquals(deck(0).getAudioSessionId(), eq.session);
        assertTrue(m.equalizerA.getEnabled());
        // Progress 1500 stands for level 0 (progress - 1500), which matches the flat start
        // DeviceEqualizer gives.
        assertEquals(1500, m.eqSeekBarsA[0].getProgress());
        // A second pick while the deck plays loads the new track playing.
        tap(m.playButtonA);
        // A second pick while deck A plays swaps the source and keeps it playing.
        tap(m.loadButtonA);
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("URL", TRACK2).putExtra("SongTitle", "Two"));
        assertEquals(DataSource.toDataSource(TRACK2), shadowOf(deck(0)).getDataSource());
        assertTrue(deck(0).isPlaying());

        // Job 6: an equaliser bar sets its band to progress - 1500.
        m.eqSeekBarsA[2].setProgress(1800);
        assertEquals(300, m.equalizerA.getBandLevel((short) 2));
        m.eqSeekBarsA[4].setProgress(200);
        assertEquals(-1300, m.equalizerA.getBandLevel((short) 4));

        // Job 5: tempo (progress + 50) / 100; dragging the cut bar seeks; the bar follows playback.
        m.tempoSliderA.setProgress(100);
        assertEquals(1.5f, deck(0).getPlaybackParams().getSpeed(), 1e-6);
        m.tempoSliderB.setProgress(0);
        assertEquals(0.5f, deck(1).getPlaybackParams().getSpeed(), 1e-6);
        View bar = m.cutSeekBarA;
        // Dragging to 60 % of the bar's width lands past 60000 of 180000 ms, and the release seeks
        // the deck to exactly that progress.
        touch(bar, MotionEvent.ACTION_DOWN, 2, 5);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.6f, 5);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.6f, 5);
        int dragged = m.cutSeekBarA.getProgress();
        assertTrue(dragged > 60000);
        assertEquals(dragged, deck(0).getCurrentPosition());
        play(3000);
        // The bar follows playback from a worker thread, so the test waits up to 50 × 100 ms for
        // its update to arrive.
        for (int i = 0; i < 50 && m.cutSeekBarA.getProgress() != dragged + 3000; i++) {
            Thread.sleep(100);
        }
        assertEquals(dragged + 3000, deck(0).getCurrentPosition());
        assertEquals(dragged + 3000, m.cutSeekBarA.getProgress());

        // Job 7: the notification shows both titles; its deck buttons play and pause with the mixer.
        DJ_NotificationService s = Robolectric.buildService(DJ_NotificationService.class, notify).create().startCommand(0, 1).get();
        View shown = shadowOf(s).getLastForegroundNotification().contentView.apply(s, new FrameLayout(s));
        assertEquals("Two", ((TextView) shown.findViewById(R.id.tv_song1)).getText().toString());
        assertEquals("Deck B", ((TextView) shown.findViewById(R.id.tv_song2)).getText().toString());
        // Cleared so the service started by the button's pending intent is the next one, which is
        // then delivered to the service by hand.
        shadowOf(app()).clearStartedServices();
        shown.findViewById(R.id.iv_play_pause1).performClick();
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 2);
        assertFalse(deck(0).isPlaying());
        assertEquals(R.drawable.ic_play_song, image(m.playButtonA));
        assertEquals(Long.MIN_VALUE, DJ_MixerActivity.rotateAnimationA.getStartTime());
        shown.findViewById(R.id.iv_play_pause2).performClick();
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 3);
        assertTrue(deck(1).isPlaying());
        assertEquals(R.drawable.ic_pause_song, image(m.playButtonB));
        assertSame(DJ_MixerActivity.rotateAnimationB, m.recordDiscB.getAnimation());
        // The notification is applied again to read its icons after both taps: deck A paused, deck
        // B playing.
        shown = shadowOf(s).getLastForegroundNotification().contentView.apply(s, new FrameLayout(s));
        assertEquals(R.drawable.ic_notify_play, image(shown.findViewById(R.id.iv_play_pause1)));
        assertEquals(R.drawable.ic_notify_pause, image(shown.findViewById(R.id.iv_play_pause2)));

        // A song the phone cannot open: deck B says so and plays on with its default beat.
        String gone = "/sdcard/Music/gone.mp3";
        // setDataSource on this path now throws an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("no such file"));
        tap(m.loadButtonB);
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("URL", gone).putExtra("SongTitle", "Gone"));
        assertEquals("This song cannot be played", ShadowToast.getTextOfLatestToast());
        // Deck B goes back to its default beat and plays on, as it was playing before.
        assertEquals(R.raw.dj_record2_beat, shadowOf(deck(1)).getSourceResId());
        assertTrue(deck(1).isPlaying());

        // Closing the mixer empties the decks: notification taps still on their way are ignored.
        mixer.destroy();
        shadowOf(app()).clearStartedServices();
        shown.findViewById(R.id.iv_play_pause1).performClick();
        shown.findViewById(R.id.iv_play_pause2).performClick();
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 4);
        s.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 5);
    }
}
