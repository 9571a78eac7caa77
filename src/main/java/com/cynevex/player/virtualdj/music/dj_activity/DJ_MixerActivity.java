/*
 * A two-deck DJ mixer screen built on one MediaPlayer per deck, held in a static array, plus
 * twelve sample pad players. Touch, click and seekbar events all come back to this activity, which
 * switches on the view id to play, stop, load, scratch, set tempo, level and crossfade, set cue
 * points, run slip pads and slip loops, or start and stop a recording. The views are bound and the
 * players are built in an AsyncTask's onPostExecute after a three-second wait, so every handler
 * depends on that setup having run. Loading goes out to a song list through
 * startActivityForResult; onActivityResult swaps a new player into the chosen deck's slot,
 * restarts that deck's progress thread and attaches a fresh equalizer. A notification service is
 * started on the first play, pause, stop, load or scratch release, and is updated on each of those
 * afterwards; onDestroy stops it and releases the recorder, equalizers and players.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.media.SoundPool;
import android.media.audiofx.Equalizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_service.DJ_NotificationService;
import com.cynevex.player.virtualdj.music.dj_trendingapp.DJ_Ads_Api_Class;
import com.cynevex.player.virtualdj.music.dj_view.DJ_VerticalSeekBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import config.AdConfig;

import app.listeners.MixerBackClickListener;
import app.listeners.MixerClockTimer;
import app.listeners.MixerSeekTaskLeft;
import app.listeners.MixerSeekTaskRight;
import app.listeners.MixerSettingsClickListener;
import app.listeners.MixerSpeechPlayClickListener;
import app.listeners.MixerTtsClickListener;

import network.ConnectionDialog;
import network.NetworkChecker;

import util.AccessChecker;

/**
 * The activity is its own listener for touches, clicks, seekbar changes and SoundPool loads, and
 * each callback picks its action by matching the view id against the id arrays below. Many fields
 * are static, so decks, discs, titles, animations and load flags outlive a single instance of the
 * screen.
 */
public class DJ_MixerActivity extends DJ_Ads_Api_Class implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Static titles whose text startNotification and updateNotification send as the two song
     * names. onActivityResult writes the picked song's title into the label for the active deck.
     */
    public static TextView songTitleA;
    public static TextView songTitleB;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Filled from timeStepLabels in onPostExecute. The slip-loop code and the slip arrows use a
     * label's index in this list to pick a step, so the list is empty until setup has run.
     */
    public ArrayList<String> timeStepList = new ArrayList<>();

    public static int djNameEcho = 1;

    public ImageView soundTestButton, soundButton, extraSoundButton, recordListButton, recordingButton, djNameImage, djNameAddImage, btnBack, slipButtonA, closeSlipButtonA, slipButtonB, closeSlipButtonB;
    public SoundPool fxPool, scratchPoolA, scratchPoolB;
    /**
     * Used once in setup to read the STREAM_MUSIC maximum into maxVolume.
     */
    public AudioManager audioManager;

    //deck that receives the song picked in the song list
    public static int activeDeck;
    //true if each deck is loaded with a song
    public static boolean loadedA, loadedB;

    /**
     * slipTimeLabelA and slipTimeLabelB hold the slip-loop step as one of the timeStepLabels
     * strings; the arrow buttons change that text and the loop thread reads it on each pass.
     */
    public TextView slipTimeLabelA, trackNameA, trackNameB, trackLabelA, trackLabelB, slipTimeLabelB, recordTimeLabel;
    public ImageView slipRightButtonA, slipLeftButtonA, slipRightButtonB, slipLeftButtonB;
    public LinearLayout soundLayout, slipContinueLayoutA, slipContinueLayoutB, slipDialogA, slipDialogB, equalizerLayout, loopLayout;
    public RelativeLayout dishLayout;

    /**
     * Static play buttons whose image switches between play and pause in togglePlay, stopPlayer
     * and on disc release.
     */
    public static ImageView playButtonA, playButtonB;
    public ImageView eqButtonA, eqButtonB, loadButtonA, loadButtonB, stopButtonA, stopButtonB;

    //DJ control seekbars
    public SeekBar abVolumeSeekBar, levelSeekBarA, levelSeekBarB, cutSeekBarA, cutSeekBarB;
    /**
     * Each tempo slider's progress p becomes a speed of (p + 50) * 0.01, so progress 50 gives
     * normal speed 1.0.
     */
    public DJ_VerticalSeekBar tempoSliderA, tempoSliderB;
    /**
     * Rebuilt on each song load with one entry per equalizer band, bound to the band seekbars in
     * eqBandIdsA or eqBandIdsB.
     */
    public SeekBar[] eqSeekBarsA, eqSeekBarsB;
    /**
     * Created when a song is loaded into the deck, released when the next song replaces it, and
     * released again in onDestroy.
     */
    public Equalizer equalizerA, equalizerB;

    public ImageView syncButton;
    //images that spin for each deck
    public static ImageView recordDiscA, recordDiscB;
    /**
     * Bound in setup to the two disc views from recordIds; index 0 is deck A's disc and index 1
     * deck B's.
     */
    public ImageView[] recordViews = new ImageView[2];
    public final int[] recordIds = {
            R.id.iv_record1, R.id.iv_record2
    };

    //decks to restart in onResume
    public static boolean[] deckPauseFlags = new boolean[2];
    //array of media players, one for each deck
    public static MediaPlayer[] deckPlayers = new MediaPlayer[2];
    /**
     * fxPlayer is created from the first fx sound in setup and released in releasePlayers.
     */
    public MediaPlayer djNamePlayer, fxPlayer;
    /**
     * A new recorder is made for each recording; it is stopped and released by the record button,
     * the record list button or onDestroy.
     */
    public MediaRecorder mediaRecorder;

    //animations for spinning the records
    public static Animation rotateAnimationA, rotateAnimationB;
    //sample players to restart in onResume
    public static boolean[] samplePauseFlags = new boolean[12];
    //one sample player for each loop pad
    public static MediaPlayer[] samplePlayers = new MediaPlayer[12];

    /**
     * trackUrl keeps the "URL" extra from the last song-list result and is passed to
     * setDataSource.
     */
    public String trackUrl, djNamePath;
    /**
     * Sixteen close buttons, one per cue pad. Indexes 0 to 7 belong to deck A and 8 to 15 to deck
     * B, the same index used in breakpointIds, breakpointTimeLabels, breakpointLayouts and
     * loopCloseViews.
     */
    public int[] loopCloseIds = {
            R.id.closeloop_A1, R.id.closeloop_A2, R.id.closeloop_A3, R.id.closeloop_A4, R.id.closeloop_A5, R.id.closeloop_A6, R.id.closeloop_A7, R.id.closeloop_A8,
            R.id.closeloop_B1, R.id.closeloop_B2, R.id.closeloop_B3, R.id.closeloop_B4, R.id.closeloop_B5, R.id.closeloop_B6, R.id.closeloop_B7, R.id.closeloop_B8
    };
    public int[] breakpointIds = {
            R.id.breakpoint_A1, R.id.breakpoint_A2, R.id.breakpoint_A3, R.id.breakpoint_A4, R.id.breakpoint_A5, R.id.breakpoint_A6, R.id.breakpoint_A7, R.id.breakpoint_A8,
            R.id.breakpoint_B1, R.id.breakpoint_B2, R.id.breakpoint_B3, R.id.breakpoint_B4, R.id.breakpoint_B5, R.id.breakpoint_B6, R.id.breakpoint_B7, R.id.breakpoint_B8
    };
    /**
     * Each label's text is the cue position in milliseconds as a decimal string; an empty text
     * means the pad has no cue point yet.
     */
    public TextView[] breakpointTimeLabels = {
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Cue pad layouts bound from breakpointIds in setup; their background marks whether a cue
     * point is set.
     */
    public RelativeLayout[] breakpointLayouts = {
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Close buttons bound from loopCloseIds; shown when a pad gets a cue point and hidden when it
     * is cleared.
     */
    public ImageView[] loopCloseViews = {
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Last tempo picked on each slider, starting at 1.0. A disc release puts its deck back to this
     * speed after the 5.75x used while it is held.
     */
    public float tempoA = 1.0f, tempoB = 1.0f;
    //deck moved by the last scratch
    public int selectedDeck = -1;

    public final int[] fxSoundIds = {
            R.raw.dj_fx1, R.raw.dj_fx2, R.raw.dj_fx3, R.raw.dj_fx4, R.raw.dj_fx5, R.raw.dj_fx6, R.raw.dj_fx7, R.raw.dj_fx8, R.raw.dj_fx9, R.raw.dj_fx10, R.raw.dj_fx11, R.raw.dj_fx12, R.raw.dj_fx13, R.raw.dj_fx14
    };
    /**
     * True from a recording that started with no exception until a stop; it decides whether the
     * record and record list buttons and onDestroy stop the recorder.
     */
    public boolean recordingActive = false;
    /**
     * Decides between startNotification and updateNotification: the first call of either path
     * starts the service and every later one updates it.
     */
    public boolean notificationShown = false;
    /**
     * slipActiveA is the flag the slip-loop thread for deck A keeps reading; setting it false ends
     * that thread's loop.
     */
    public boolean slipActiveA = false;
    /**
     * Deck A position in milliseconds when its slip loop was turned on; the loop jumps around this
     * point.
     */
    public int slipStartA = 0;
    public int slipStartB = 0;
    public boolean slipActiveB = false;

    /**
     * Sample pad views bound from loopIds; their touches start or stop the sample player with the
     * same index.
     */
    public ImageView[] loopViews = new ImageView[12];
    public final int[] loopIds = {
            R.id.iv_loop1, R.id.iv_loop2, R.id.iv_loop3, R.id.iv_loop4, R.id.iv_loop5, R.id.iv_loop6, R.id.iv_loop7, R.id.iv_loop8, R.id.iv_loop9, R.id.iv_loop10, R.id.iv_loop11, R.id.iv_loop12
    };
    /**
     * Run on a new Thread for deck 0 after each song load in onActivityResult, so the cut seekbar
     * follows playback about once a second.
     */
    public Runnable progressUpdaterA = new Runnable() {
        @Override
        public void run() {
            // Polls deck 0 on its own thread with a one-second sleep. It ends when the slot no
            // longer holds the player it began on (null, or the next load's), the position reaches
            // the duration, or any call throws, for example on a released player.
            final MediaPlayer player = deckPlayers[0];
            // The duration is read once; for a looping deck the position can wrap to the start
            // without ever reaching it, so the loop keeps going until the slot changes or a call
            // throws.
            int mediaPos = deckPlayers[0].getCurrentPosition();
            int mediaMax = deckPlayers[0].getDuration();

            while (deckPlayers[0] == player && mediaPos < mediaMax) {

                try {
                    Thread.sleep(1000);
                    mediaPos = deckPlayers[0].getCurrentPosition();
                    // A progress change made in code reaches onProgressChanged with fromUser
                    // false, so the cut seekbar moves without seeking the deck back to this
                    // position.
                    cutSeekBarA.setProgress(mediaPos);
                } catch (Exception e) {
                    return;
                }
            }
        }
    };
    /**
     * Same as progressUpdaterA, for deck 1 and cutSeekBarB.
     */
    public Runnable progressUpdaterB = new Runnable() {
        @Override
        public void run() {
            final MediaPlayer player = deckPlayers[1];
            int mediaPos = deckPlayers[1].getCurrentPosition();
            int mediaMax = deckPlayers[1].getDuration();

            while (deckPlayers[1] == player && mediaPos < mediaMax) {

                try {
                    Thread.sleep(1000);
                    mediaPos = deckPlayers[1].getCurrentPosition();
                    // As with deck A, fromUser is false for this change, so cutSong is not called.
                    cutSeekBarB.setProgress(mediaPos);
                } catch (Exception e) {
                    return;
                }
            }
        }
    };
    /**
     * Reset to -1, with recordMinutes set to 0, each time a recording is stopped by a button;
     * MixerClockTimer is given this activity when a recording starts.
     */
    public int recordSeconds = -1;

    /**
     * Twelve slip pads: indexes 0 to 5 drive deck A and 6 to 11 deck B, sharing their index with
     * slipPadViews and slipDurations.
     */
    public int[] slipPadIds = {
            R.id.SlipA1, R.id.SlipA2, R.id.SlipA3, R.id.SlipA4, R.id.SlipA5, R.id.SlipA6, R.id.SlipB1, R.id.SlipB2, R.id.SlipB3, R.id.SlipB4, R.id.SlipB5, R.id.SlipB6
    };
    public TextView[] slipPadViews = {
            null, null, null, null, null, null, null, null, null, null, null, null
    };

    //timing for slip mode
    public int[] slipDurations = {
            60, 125, 250, 2000, 1000, 500, 60, 125, 250, 2000, 1000, 500
    };

    /**
     * Default beat for each deck, indexed by deck number; setup plays these first, and a song that
     * fails to prepare falls back to the deck's entry.
     */
    public int[] beatSoundIds = {
            R.raw.dj_record1_beat, R.raw.dj_record2_beat
    };
    //names of timing steps
    public String[] timeStepLabels = {
            "1/16", "1/8", "1/4", "1/2", "1", "2", "4", "8", "16"
    };
    //time in milliseconds for each timing step
    public int[] timeStepMs = {
            60, 125, 250, 500, 1000, 2000, 4000, 8000, 16000
    };
    /**
     * Set false when a slip pad is pressed and true when it is released, just before each
     * MixerSeekTaskLeft or MixerSeekTaskRight is started.
     */
    public Boolean slipFlagA = false, slipFlagB = false;
    public final int[] sampleSoundIds = {
            R.raw.dj_bust_dat_groove, R.raw.dj_let_go, R.raw.dj_oh_yeah, R.raw.dj_wassup_all, R.raw.dj_crowd, R.raw.dj_ah_yeah, R.raw.dj_vocal_wub, R.raw.dj_dirty_wub, R.raw.dj_drop, R.raw.dj_dub_siren, R.raw.dj_filth_wobble, R.raw.dj_wobble
    };

    /**
     * STREAM_MUSIC maximum volume index, used as the level seekbar maximum and as the divisor that
     * turns a level into a 0 to 1 player volume; it is 0 until setup reads it.
     */
    public int maxVolume;
    /**
     * scratchMoveCount counts scratch move events between the 500 ms jumps in rotateRecord.
     */
    public int bandCountA, bandCountB, recordMinutes, scratchMoveCount = 0;

    /**
     * Finger angle on a disc in degrees, from atan2 in onTouch; both discs share these two fields.
     */
    public double currentAngle = 0, previousAngle = 0;

    /**
     * Band seekbar ids for deck A: band i of equalizerA is driven by the seekbar with
     * eqBandIdsA[i].
     */
    public final int[] eqBandIdsA = {
            R.id.sb_band1, R.id.sb_band2, R.id.sb_band3, R.id.sb_band4, R.id.sb_band5,
    };
    public final int[] eqBandIdsB = {
            R.id.sb_band6, R.id.sb_band7, R.id.sb_band8, R.id.sb_band9, R.id.sb_band10
    };
    /**
     * A MixerClockTimer built with Long.MAX_VALUE length and one-second ticks, so it keeps ticking
     * until a stop cancels it.
     */
    public CountDownTimer recordTimer;
    public AdConfig adConfig;

    /**
     * Called from onClick for every click, so it checks the id against all 16 cue pads and all 16
     * close buttons. A cue pad acts only while its deck is playing: the first press stores the
     * current position and marks the pad, and a later press seeks back to that stored position.
     */
    public void onCuePointClick(View view) {
        for (int i = 0; i < 8; i++) {
            if (view.getId() == breakpointIds[i]) {
                if (deckPlayers[0] != null && deckPlayers[0].isPlaying()) {
                    if (breakpointTimeLabels[i].getText().toString().equals(""))//either set point, or load point
                    {
                        // For example, a press at 83.25 seconds stores "83250"; later presses
                        // parse that text back and seek the deck to 83250 ms.
                        breakpointTimeLabels[i].setText(String.valueOf(deckPlayers[0].getCurrentPosition()));
                        breakpointLayouts[i].setBackgroundResource(R.drawable.ic_rectangle_select_them_1);
                        loopCloseViews[i].setVisibility(View.VISIBLE);
                    } else {
                        deckPlayers[0].seekTo(Integer.parseInt(breakpointTimeLabels[i].getText().toString()));
                    }
                }
            }
        }
        // Pads 8 to 15 do the same for deck B with the second deck's highlight.
        for (int i = 8; i < 16; i++) {
            if (view.getId() == breakpointIds[i]) {
                if (deckPlayers[1] != null && deckPlayers[1].isPlaying()) {
                    if (breakpointTimeLabels[i].getText().toString().equals(""))//either set point, or load point
                    {
                        breakpointTimeLabels[i].setText(String.valueOf(deckPlayers[1].getCurrentPosition()));
                        breakpointLayouts[i].setBackgroundResource(R.drawable.ic_rectangle_select_them_2);
                        loopCloseViews[i].setVisibility(View.VISIBLE);
                    } else {
                        deckPlayers[1].seekTo(Integer.parseInt(breakpointTimeLabels[i].getText().toString()));
                    }
                }
            }
        }
        // A close button clears its pad whether or not the deck is playing, so the next press on
        // the pad stores a new point.
        for (int i = 0; i < 16; i++) {
            if (view.getId() == loopCloseIds[i]) {
                loopCloseViews[i].setVisibility(View.GONE);
                breakpointTimeLabels[i].setText("");
                breakpointLayouts[i].setBackgroundResource(R.drawable.ic_rectangle);
            }
        }
    }

    //rotates the record from the first angle to the second one
    //and every fourth call moves the selected deck 500 ms forward or back
    public final void rotateRecord(double firstAngle, double secondAngle, long durationMs, boolean deckB, boolean forward) {
        // The pivot is the disc's centre (0.5 of its own width and height). Callers pass a
        // duration of 0 and fill-after is set, so the disc jumps to the new angle and stays there.
        RotateAnimation rotation = new RotateAnimation((float) firstAngle, (float) secondAngle, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(durationMs);
        rotation.setFillEnabled(true);
        rotation.setFillAfter(true);

        if (deckB) {
            recordDiscB.startAnimation(rotation);
        } else {
            recordDiscA.startAnimation(rotation);
        }

        // Both SDK branches step the counter the same way. Example: with the counter at 0 and the
        // deck at 20000 ms, three forward moves raise it to 3, and the fourth seeks to 20500 and
        // resets it to 0. selectedDeck must already be 0 or 1; onTouch sets it before each call.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (forward) {
                    if (scratchMoveCount == 3) {
                        scratchMoveCount = 0;
                        deckPlayers[selectedDeck].seekTo(deckPlayers[selectedDeck].getCurrentPosition() + 500);
                    } else {
                        scratchMoveCount++;
                    }
                } else {
                    if (scratchMoveCount == 3) {
                        scratchMoveCount = 0;
                        deckPlayers[selectedDeck].seekTo(deckPlayers[selectedDeck].getCurrentPosition() - 500);
                    } else {
                        scratchMoveCount++;
                    }
                }
            } else {
                if (forward) {
                    if (scratchMoveCount == 3) {
                        scratchMoveCount = 0;
                        deckPlayers[selectedDeck].seekTo(deckPlayers[selectedDeck].getCurrentPosition() + 500);
                    } else {
                        scratchMoveCount++;
                    }
                } else {
                    if (scratchMoveCount == 3) {
                        scratchMoveCount = 0;
                        deckPlayers[selectedDeck].seekTo(deckPlayers[selectedDeck].getCurrentPosition() - 500);
                    } else {
                        scratchMoveCount++;
                    }
                }
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    //moves the given deck to the given position
    public final void cutSong(int position, int deckNum) {
        // Called from onProgressChanged only for changes made by the user; the cut seekbar's max
        // is the deck's duration, so progress is a position in milliseconds.
        deckPlayers[deckNum].seekTo(position);

        Log.e("DJ_MixerActivity", "DJ_cutsong: " + position);
    }

    //adjusts the volumes for each deck
    //level is the volume level, deckNum is either zero or one indicating
    //which of the two audio players to adjust volume for
    public final void setDeckVolume(int level, int deckNum) {
        //get the volume control value
        float ratio = (float) abVolumeSeekBar.getProgress() / (float) 100;
        //adjust the given deck volume
        if (deckPlayers[deckNum].isPlaying()) {
            // A playing deck is paused, given its new volume and started again; a stopped deck
            // only has its volume set.
            deckPlayers[deckNum].pause();
            if (deckNum == 0) {
                // Deck A gets the part of the crossfade left of the slider. Example: level 12,
                // maxVolume 15, crossfade progress 30 gives ratio 0.3 and a volume of 12 * 0.7 /
                // 15 = 0.56, while deck B with the same level gets 12 * 0.3 / 15 = 0.24.
                float volVal = (float) level * (1.0f - ratio) / maxVolume;
                deckPlayers[deckNum].setVolume(volVal, volVal);
            } else if (deckNum == 1) {
                float volVal = (float) level * ratio / maxVolume;
                deckPlayers[deckNum].setVolume(volVal, volVal);
            }

            deckPlayers[deckNum].start();
        } else {
            if (deckNum == 0) {
                float volVal = (float) level * (1.0f - ratio) / maxVolume;
                deckPlayers[deckNum].setVolume(volVal, volVal);
            } else if (deckNum == 1) {
                float volVal = (float) level * ratio / maxVolume;
                deckPlayers[deckNum].setVolume(volVal, volVal);
            }
        }
    }

    //called when play button is pressed, pauses or plays the track
    public void togglePlay(int viewID, int deckNum) {
        // Flips the deck between playing and paused, sets the matching play or pause image on the
        // given view, starts or updates the notification, and stops or starts the deck's spinning
        // animation.
        ImageView playView = findViewById(viewID);
        if (deckPlayers[deckNum].isPlaying()) {
            deckPlayers[deckNum].pause();
            playView.setImageResource(R.drawable.ic_play_song);

            if (!notificationShown) {
                startNotification();
                Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
                notificationShown = true;

            } else {
                updateNotification();
            }

            // Cancelling the rotate animation stops the disc spinning while the deck is paused.
            if (deckNum == 0) {
                rotateAnimationA.cancel();
            } else if (deckNum == 1) {
                rotateAnimationB.cancel();
            }

        } else {
            deckPlayers[deckNum].start();
            playView.setImageResource(R.drawable.ic_pause_song);

            if (!notificationShown) {
                startNotification();
                Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
                notificationShown = true;

            } else {
                updateNotification();
            }

            // The shared rotate animation is restarted on the deck's disc so it spins while
            // playing.
            if (deckNum == 0) {
                recordDiscA.startAnimation(rotateAnimationA);

            } else if (deckNum == 1) {
                recordDiscB.startAnimation(rotateAnimationB);

            }
        }
    }

    //releases all the media players and sets them to null
    public final void releasePlayers() {
        //loop through the deck players
        for (int i = 0; i < deckPlayers.length; i++) {
            // Each slot is set to null after release. The arrays are static, so setup calls this
            // first to clear players a previous instance of the screen may have left.
            if (deckPlayers[i] != null) {
                try {
                    deckPlayers[i].release();
                    deckPlayers[i] = null;
                } catch (Exception exc) {
                    exc.printStackTrace();

                }
            }
        }

        if (fxPlayer != null) {
            try {
                fxPlayer.release();
                fxPlayer = null;
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        //release the sample player array
        for (int i = 0; i < samplePlayers.length; i++) {
            if (samplePlayers[i] != null) {
                try {
                    samplePlayers[i].release();
                    samplePlayers[i] = null;
                } catch (Exception excpt) {
                    excpt.printStackTrace();

                }
            }
        }
    }

    /**
     * Needs API 23 (M) for PlaybackParams; on older devices it returns false and leaves the speed
     * alone. The new speed is set on the player's current params so other params are kept.
     */
    public final boolean setSpeedA(float value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams params = deckPlayers[0].getPlaybackParams();
        params.setSpeed(value);
        deckPlayers[0].setPlaybackParams(params);
        return true;
    }

    /**
     * Same as setSpeedA, for deck 1.
     */
    public final boolean setSpeedB(float value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PlaybackParams params = deckPlayers[1].getPlaybackParams();
        params.setSpeed(value);
        deckPlayers[1].setPlaybackParams(params);
        return true;
    }

    /**
     * Acts only when the deck is playing: it pauses, rewinds to 0, sets the play image and stops
     * the disc. A deck already paused is left where it is.
     */
    public final void stopPlayer(int viewID, int deckNum) {
        ImageView playView = findViewById(viewID);
        if (deckPlayers[deckNum].isPlaying()) {
            deckPlayers[deckNum].pause();
            deckPlayers[deckNum].seekTo(0);
            playView.setImageResource(R.drawable.ic_play_song);

            if (!notificationShown) {
                startNotification();
                Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
                notificationShown = true;

            } else {
                updateNotification();
            }

            if (deckNum == 0) {
                rotateAnimationA.cancel();
            } else if (deckNum == 1) {
                rotateAnimationB.cancel();
            }

        }
    }

    /**
     * Starts the notification service with a "start" extra and both current song titles.
     */
    public final void startNotification() {
        Intent intent = new Intent(this, DJ_NotificationService.class);
        intent.putExtra("start", "show_notification");
        intent.putExtra("song_name1", songTitleA.getText().toString());
        intent.putExtra("song_name2", songTitleB.getText().toString());
        startService(intent);
    }

    /**
     * Sends the same titles with an "update" extra to the running service.
     */
    public final void updateNotification() {

        Intent intent = new Intent(this, DJ_NotificationService.class);
        intent.putExtra("update", "update_notification");
        intent.putExtra("song_name1", songTitleA.getText().toString());
        intent.putExtra("song_name2", songTitleB.getText().toString());
        startService(intent);
    }

    /**
     * The request code is not checked: any result carrying data is loaded as a song into the deck
     * in activeDeck, which the load and play handlers set when they opened the song list.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {

        super.onActivityResult(reqCode, resCode, data);

        // Closing the list without a pick returns no data, and the deck keeps its current player.
        if (data == null) {
            return;
        }

        trackUrl = data.getStringExtra("URL");

        if (activeDeck == 0) {
            songTitleA.setText(data.getStringExtra("SongTitle"));
            trackNameA.setText(data.getStringExtra("SongTitle"));
            trackLabelA.setText(data.getStringExtra("SongTitle"));

        } else {
            songTitleB.setText(data.getStringExtra("SongTitle"));
            trackLabelB.setText(data.getStringExtra("SongTitle"));
            trackNameB.setText(data.getStringExtra("SongTitle"));
        }

        // Read before the old player is stopped, so the new song starts only if the deck was
        // playing when it was replaced.
        boolean wasPlaying = deckPlayers[activeDeck].isPlaying();
        if (deckPlayers[activeDeck] != null) {
            try {
                if (deckPlayers[activeDeck].isPlaying()) {
                    deckPlayers[activeDeck].setLooping(false);
                }

                // The old player is stopped and released before its slot is reused; any exception
                // here is only logged.
                deckPlayers[activeDeck].stop();

                deckPlayers[activeDeck].release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A fresh player replaces the old one in the same slot. A song that cannot be opened or
        // prepared makes prepare throw; the user is told, and the deck's default beat takes the
        // slot. The steps after them run on the player in the slot.
        deckPlayers[activeDeck] = new MediaPlayer();

        try {
            deckPlayers[activeDeck].setDataSource(trackUrl);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        deckPlayers[activeDeck].setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            deckPlayers[activeDeck].prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "This song cannot be played", Toast.LENGTH_LONG).show();
            deckPlayers[activeDeck].release();
            // The fallback comes from beatSoundIds for the same deck; MediaPlayer.create returns
            // it already prepared.
            deckPlayers[activeDeck] = MediaPlayer.create(this, beatSoundIds[activeDeck]);
        }

        // Songs and beats both loop, so a deck keeps playing past its end.
        deckPlayers[activeDeck].setLooping(true);

        if (wasPlaying) {
            deckPlayers[activeDeck].start();
        }

        if (activeDeck == 0) {
            // The cut seekbar range becomes the new duration in milliseconds, so its progress maps
            // one to one to the deck position.
            cutSeekBarA.setMax(deckPlayers[activeDeck].getDuration());
            // A fresh progress thread for the new player; an older thread stops once it sees a
            // different player in the slot.
            new Thread(progressUpdaterA).start();

            int audioSessionId = deckPlayers[0].getAudioSessionId();
            if (audioSessionId != -1) {
                // A new Equalizer at priority 0 is attached to the new player's session on every
                // load, after the previous one is released.
                if (equalizerA != null) {
                    equalizerA.release();
                }
                equalizerA = new Equalizer(0, audioSessionId);
                // bandCountA bounds the band loop in onProgressChanged; it stays 0 until a song is
                // loaded into deck A, so band seekbars have no effect before that.
                bandCountA = equalizerA.getNumberOfBands();

                eqSeekBarsA = new SeekBar[bandCountA];

                for (int i = 0; i < bandCountA; i++) {
                    eqSeekBarsA[i] = findViewById(eqBandIdsA[i]);
                    // Band levels are millibels and can be negative, so 1500 is added to fit the
                    // seekbar; onProgressChanged subtracts it again. Example: a band at -300 shows
                    // progress 1200, and moving it to 1800 sets +300.
                    eqSeekBarsA[i].setProgress(equalizerA.getBandLevel((short) i) + 1500);
                    eqSeekBarsA[i].setOnSeekBarChangeListener(this);
                }

                equalizerA.setEnabled(true);
            }

        } else {
            // Deck B gets the same steps with its own seekbar, progress thread and equalizer.
            cutSeekBarB.setMax(deckPlayers[activeDeck].getDuration());
            new Thread(progressUpdaterB).start();

            int audioSessionId = deckPlayers[1].getAudioSessionId();
            if (audioSessionId != -1) {
                if (equalizerB != null) {
                    equalizerB.release();
                }
                equalizerB = new Equalizer(0, audioSessionId);
                bandCountB = equalizerB.getNumberOfBands();

                eqSeekBarsB = new SeekBar[bandCountB];

                for (int i = 0; i < bandCountB; i++) {
                    eqSeekBarsB[i] = findViewById(eqBandIdsB[i]);
                    eqSeekBarsB[i].setProgress(equalizerB.getBandLevel((short) i) + 1500);
                    eqSeekBarsB[i].setOnSeekBarChangeListener(this);
                }

                equalizerB.setEnabled(true);
            }
        }

        // A load counts like a play: the first one starts the notification, later ones update it.
        if (!notificationShown) {
            startNotification();
            Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
            notificationShown = true;

        } else {
            updateNotification();
        }

    }

    @Override
    public void onBackPressed() {

        // The back key asks before leaving the mixer.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure, you want to stop Dj Mixer ?");
        // Yes opens the club screen and finishes this activity, whose onDestroy stops the decks.
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(getApplicationContext(), DJ_clubactivity.class));
                finish();
            }
        });
        // No only closes the dialog, so the decks keep playing.
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });


        alert.show();

    }

    /**
     * Every click first goes through onCuePointClick, which handles cue pads and close buttons;
     * the switch below handles the slip dialog, slip loop, slip step arrows and the record list.
     */
    @Override
    public void onClick(View v) {
        onCuePointClick(v);

        switch (v.getId()) {
            case R.id.slipA:
                slipDialogA.setVisibility(View.VISIBLE);
                slipButtonA.setImageResource(R.drawable.ic_slip_1_select);
                closeSlipButtonA.setImageResource(R.drawable.ic_close_select);

                break;

            case R.id.closeSlipDialgA:
                slipButtonA.setImageResource(R.drawable.ic_slip_1_unselect);
                closeSlipButtonA.setImageResource(R.drawable.ic_close);
                slipDialogA.setVisibility(View.GONE);
                break;

            case R.id.slipB:
                slipDialogB.setVisibility(View.VISIBLE);
                slipButtonB.setImageResource(R.drawable.ic_slip_2_select);
                closeSlipButtonB.setImageResource(R.drawable.ic_close_select);

                break;

            case R.id.closeSlipDialgB:
                slipButtonB.setImageResource(R.drawable.ic_slip_2_unselect);
                closeSlipButtonB.setImageResource(R.drawable.ic_close);
                slipDialogB.setVisibility(View.GONE);
                break;

            // Each press flips slip mode; turning it on stores the current position as slipStartA.
            // A runnable is queued on each press, and when the press turns slip mode off it finds
            // the flag false and returns at once.
            case R.id.slipContinueA:
                if (slipActiveA) {
                    slipActiveA = false;
                    slipContinueLayoutA.setBackgroundResource(R.drawable.ic_them_1);
                } else {
                    slipStartA = deckPlayers[0].getCurrentPosition();
                    slipActiveA = true;
                    slipContinueLayoutA.setBackgroundResource(R.drawable.ic_rectangle_select_them_1);
                }
                //keeps jumping back around the start point while slip mode is on
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is read again on each pass, so the next press on this button
                        // ends the loop.
                        while (slipActiveA) {
                            int timeIndex = timeStepList.indexOf(slipTimeLabelA.getText().toString());
                            final int stepIndex = timeIndex - 1;

                            // The loop seeks back to slipStartA minus the step each time playback
                            // passes slipStartA plus the step. Example: label "1" has index 4, so
                            // stepIndex is 3 and the step is timeStepMs[3] = 500; with slipStartA
                            // 10000 the deck jumps to 9500 once it reaches 10500.
                            int loopTime = slipStartA + timeStepMs[stepIndex];

                            if (loopTime <= deckPlayers[0].getCurrentPosition()) {
                                deckPlayers[0].seekTo(slipStartA - timeStepMs[stepIndex]);
                            }
                        }
                    }
                });
                break;
            // The step moves one label down only while the new index stays above 0. Example: "1/4"
            // is index 2 and becomes "1/8" at index 1; from "1/8" the new index would be 0, so the
            // label stays.
            case R.id.slipTimeLeftA:
                int timeIndexLeftA = timeStepList.indexOf(slipTimeLabelA.getText().toString()) - 1;
                if (timeIndexLeftA > 0) {
                    slipTimeLabelA.setText(timeStepList.get(timeIndexLeftA));
                }
                break;
            // The step moves one label up only while the new index stays below size - 1, which is
            // 8, so the highest label reachable here is "8" at index 7.
            case R.id.slipTimeRightA:
                int timeIndexRightA = timeStepList.indexOf(slipTimeLabelA.getText().toString()) + 1;
                if (timeIndexRightA < (timeStepList.size() - 1)) {
                    slipTimeLabelA.setText(timeStepList.get(timeIndexRightA));
                }
                break;

            // Deck B slip mode works the same way with slipStartB and slipTimeLabelB.
            case R.id.slipContinueB:
                if (slipActiveB) {
                    slipActiveB = false;
                    slipContinueLayoutB.setBackgroundResource(R.drawable.ic_them_2);
                } else {
                    slipStartB = deckPlayers[1].getCurrentPosition();
                    slipActiveB = true;
                    slipContinueLayoutB.setBackgroundResource(R.drawable.ic_rectangle_select_them_2);
                }
                // Same loop as for deck A, on deck 1 with slipStartB.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        while (slipActiveB) {
                            int timeIndex = timeStepList.indexOf(slipTimeLabelB.getText().toString());
                            final int stepIndex = timeIndex - 1;

                            int loopTime = slipStartB + timeStepMs[stepIndex];

                            if (loopTime <= deckPlayers[1].getCurrentPosition()) {
                                deckPlayers[1].seekTo(slipStartB - timeStepMs[stepIndex]);
                            }
                        }
                    }
                });
                break;
            case R.id.slipTimeLeftB:
                int timeIndexLeftB = timeStepList.indexOf(slipTimeLabelB.getText().toString()) - 1;
                if (timeIndexLeftB > 0) {
                    slipTimeLabelB.setText(timeStepList.get(timeIndexLeftB));
                }
                break;
            case R.id.slipTimeRightB:
                int timeIndexRightB = timeStepList.indexOf(slipTimeLabelB.getText().toString()) + 1;
                if (timeIndexRightB < (timeStepList.size() - 1)) {
                    slipTimeLabelB.setText(timeStepList.get(timeIndexRightB));
                }
                break;

            // An active recording is stopped and saved first, with the same steps as the record
            // button; either way the recording list opens with request code 201.
            case R.id.iv_record_list:

                if (recordingActive) {
                    recordTimer.cancel();
                    recordSeconds = -1;
                    recordMinutes = 0;
                    recordTimeLabel.setText("00:00");
                    recordingActive = false;
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    Toast.makeText(this, "Recording Saved", Toast.LENGTH_LONG).show();
                    recordingButton.setImageResource(R.drawable.ic_record_stop);
                    recordTimeLabel.setVisibility(View.GONE);

                    Intent i = new Intent(this, DJ_Recording.class);
                    i.putExtra("Uniq_id", "DJ_MixerActivity");
                    startActivityForResult(i, 201);
                } else {
                    Intent i = new Intent(this, DJ_Recording.class);
                    i.putExtra("Uniq_id", "DJ_MixerActivity");
                    startActivityForResult(i, 201);
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Full screen is requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dj_mixer);
        // The dialog cannot be cancelled and stays up until onPostExecute dismisses it, covering
        // the controls while the fields they use are still null.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        //views are set up after a short wait while the progress dialog shows
        AsyncTask task = new AsyncTask() {

            @Override
            public Object doInBackground(Object[] objects) {
                try {
                    // doInBackground only waits three seconds; all view binding and player setup
                    // happens afterwards in onPostExecute on the main thread.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                super.onPostExecute(o);

                // timeStepList is an instance field, so each new screen fills its own list once
                // here.
                timeStepList.addAll(Arrays.asList(timeStepLabels));

                soundButton = findViewById(R.id.btn_sound);
                soundTestButton = findViewById(R.id.btn_soundTest);
                extraSoundButton = findViewById(R.id.btn_extraSound);
                recordListButton = findViewById(R.id.iv_record_list);
                recordingButton = findViewById(R.id.iv_recording);
                djNameImage = findViewById(R.id.dj_name);
                djNameAddImage = findViewById(R.id.dj_name_Add);
                recordTimeLabel = findViewById(R.id.tv_time);


                dishLayout = findViewById(R.id.LL_dish);
                equalizerLayout = findViewById(R.id.LL_equlizer);
                loopLayout = findViewById(R.id.LL_Loop);
                soundLayout = findViewById(R.id.LL_Sound);

                tempoSliderA = findViewById(R.id.tempA);
                tempoSliderB = findViewById(R.id.tempB);
                btnBack = findViewById(R.id.btnBack);
                slipDialogA = findViewById(R.id.slipDialogA);
                slipDialogB = findViewById(R.id.slipDialogB);


                // The back, text-to-speech and speech-play buttons get listener objects that are
                // handed this activity.
                btnBack.setOnClickListener(new MixerBackClickListener(DJ_MixerActivity.this));

                djNameAddImage.setOnClickListener(new MixerTtsClickListener(DJ_MixerActivity.this));

                djNameImage.setOnClickListener(new MixerSpeechPlayClickListener(DJ_MixerActivity.this));

                // Cue labels are bound one by one; their order must match breakpointIds and
                // loopCloseIds, which share the index.
                breakpointTimeLabels[0] = findViewById(R.id.breakpointTime_A1);
                breakpointTimeLabels[1] = findViewById(R.id.breakpointTime_A2);
                breakpointTimeLabels[2] = findViewById(R.id.breakpointTime_A3);
                breakpointTimeLabels[3] = findViewById(R.id.breakpointTime_A4);
                breakpointTimeLabels[4] = findViewById(R.id.breakpointTime_A5);
                breakpointTimeLabels[5] = findViewById(R.id.breakpointTime_A6);
                breakpointTimeLabels[6] = findViewById(R.id.breakpointTime_A7);
                breakpointTimeLabels[7] = findViewById(R.id.breakpointTime_A8);
                breakpointTimeLabels[8] = findViewById(R.id.breakpointTime_B1);
                breakpointTimeLabels[9] = findViewById(R.id.breakpointTime_B2);
                breakpointTimeLabels[10] = findViewById(R.id.breakpointTime_B3);
                breakpointTimeLabels[11] = findViewById(R.id.breakpointTime_B4);
                breakpointTimeLabels[12] = findViewById(R.id.breakpointTime_B5);
                breakpointTimeLabels[13] = findViewById(R.id.breakpointTime_B6);
                breakpointTimeLabels[14] = findViewById(R.id.breakpointTime_B7);
                breakpointTimeLabels[15] = findViewById(R.id.breakpointTime_B8);

                // Slip pads use onTouch so a press and a release can each start a seek task.
                for (int i = 0; i < slipPadIds.length; i++) {
                    slipPadViews[i] = findViewById(slipPadIds[i]);
                    slipPadViews[i].setOnTouchListener(DJ_MixerActivity.this);
                }

                // Cue pads and their close buttons send clicks to onClick, which passes them to
                // onCuePointClick.
                for (int i = 0; i < breakpointLayouts.length; i++) {
                    breakpointLayouts[i] = findViewById(breakpointIds[i]);
                    breakpointLayouts[i].setOnClickListener(DJ_MixerActivity.this);
                }

                for (int i = 0; i < loopCloseViews.length; i++) {
                    loopCloseViews[i] = findViewById(loopCloseIds[i]);
                    loopCloseViews[i].setOnClickListener(DJ_MixerActivity.this);
                }

                slipButtonA = findViewById(R.id.slipA);
                closeSlipButtonA = findViewById(R.id.closeSlipDialgA);
                slipButtonB = findViewById(R.id.slipB);
                closeSlipButtonB = findViewById(R.id.closeSlipDialgB);

                slipContinueLayoutA = findViewById(R.id.slipContinueA);

                slipTimeLabelA = findViewById(R.id.staticSlipTimeA);
                slipRightButtonA = findViewById(R.id.slipTimeRightA);
                slipLeftButtonA = findViewById(R.id.slipTimeLeftA);

                slipContinueLayoutB = findViewById(R.id.slipContinueB);

                slipTimeLabelB = findViewById(R.id.staticSlipTimeB);
                slipRightButtonB = findViewById(R.id.slipTimeRightB);
                slipLeftButtonB = findViewById(R.id.slipTimeLeftB);


                //this lets the phone know how to handle the volume buttons
                //which would be the media volume since we're playing music
                setVolumeControlStream(AudioManager.STREAM_MUSIC);

                // Clears players left in the static arrays before new ones are created below.
                releasePlayers();

                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Each SoundPool is built with a maximum of one stream and the music stream type.
                scratchPoolA = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                scratchPoolA.setOnLoadCompleteListener(DJ_MixerActivity.this);

                scratchPoolB = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                scratchPoolB.setOnLoadCompleteListener(DJ_MixerActivity.this);

                fxPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                fxPool.setOnLoadCompleteListener(DJ_MixerActivity.this);

                // Only the first sound in fxSoundIds is loaded into fxPool and fxPlayer.
                fxPool.load(DJ_MixerActivity.this, fxSoundIds[0], 1);

                // Each scratch pool gets its own scratch sound; onLoadComplete, the listener for
                // all three pools, does nothing.
                scratchPoolA.load(DJ_MixerActivity.this, R.raw.dj_scratch3, 1);
                scratchPoolB.load(DJ_MixerActivity.this, R.raw.dj_scratch4, 1);

                //create animations
                rotateAnimationA = AnimationUtils.loadAnimation(DJ_MixerActivity.this, R.anim.rotate);
                // Two separate animation objects, so cancelling one deck's spin leaves the other
                // disc turning.
                rotateAnimationB = AnimationUtils.loadAnimation(DJ_MixerActivity.this, R.anim.rotate);
                fxPlayer = MediaPlayer.create(DJ_MixerActivity.this, fxSoundIds[0]);

                //find the max volume for the STREAM_MUSIC channel
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                Arrays.fill(samplePauseFlags, false);

                //setup the cut seekbars - these are used to control deck player audio time positions
                cutSeekBarA = findViewById(R.id.cut_dish1);
                cutSeekBarB = findViewById(R.id.cut_dish2);

                //create the deck players with the default beats
                for (int i = 0; i < deckPlayers.length; i++) {
                    // MediaPlayer.create gives a player that is already prepared, so the decks can
                    // start as soon as setup ends; both loop their beat.
                    deckPlayers[i] = MediaPlayer.create(DJ_MixerActivity.this, beatSoundIds[i]);
                    deckPlayers[i].setAudioStreamType(AudioManager.STREAM_MUSIC);
                    deckPlayers[i].setLooping(true);

                    //set the deck seek bar range to the beat's length in ms
                    if (i == 0) {
                        // The cut seekbar's range is the beat length in milliseconds until a song
                        // replaces it.
                        cutSeekBarA.setMax(deckPlayers[0].getDuration());
                    } else {
                        cutSeekBarB.setMax(deckPlayers[1].getDuration());
                    }
                }

                //create sample sounds, one sample player for each loop pad
                for (int fn = 0; fn < samplePlayers.length; fn++) {
                    // Pad fn plays sampleSoundIds[fn]. samplePlayers, loopIds, samplePauseFlags and
                    // sampleSoundIds all have 12 entries that share one index.
                    samplePlayers[fn] = MediaPlayer.create(DJ_MixerActivity.this, sampleSoundIds[fn]);
                    samplePlayers[fn].setAudioStreamType(AudioManager.STREAM_MUSIC);
                }

                //add listener for loop click
                for (int fn = 0; fn < loopViews.length; fn++) {
                    // Sample pads use onTouch and are matched by index against loopIds.
                    loopViews[fn] = findViewById(loopIds[fn]);
                    loopViews[fn].setOnTouchListener(DJ_MixerActivity.this);
                }

                songTitleA = findViewById(R.id.song1);
                songTitleB = findViewById(R.id.song2);
                // setSelected(true) is what a TextView with marquee ellipsizing needs in order to
                // scroll a long title.
                songTitleA.setSelected(true);
                songTitleB.setSelected(true);

                trackLabelA = findViewById(R.id.dish1track);
                trackLabelB = findViewById(R.id.dish2track);
                trackLabelA.setSelected(true);
                trackLabelB.setSelected(true);

                trackNameB = findViewById(R.id.dish2trackName);
                trackNameA = findViewById(R.id.dish1trackName);
                trackNameA.setSelected(true);
                trackNameB.setSelected(true);

                //register touch listener for the various buttons

                eqButtonA = findViewById(R.id.btn_eqA);
                eqButtonB = findViewById(R.id.btn_eqB);
                loadButtonA = findViewById(R.id.iv_loadA);
                loadButtonB = findViewById(R.id.iv_loadB);
                playButtonA = findViewById(R.id.iv_playA);
                playButtonB = findViewById(R.id.iv_playB);
                stopButtonA = findViewById(R.id.iv_stopA);
                stopButtonB = findViewById(R.id.iv_stopB);
                recordDiscA = findViewById(R.id.iv_record1);
                recordDiscB = findViewById(R.id.iv_record2);
                syncButton = findViewById(R.id.btn_sync);


                // Deck buttons, discs and tab buttons use onTouch; their actions run on
                // ACTION_DOWN.
                eqButtonA.setOnTouchListener(DJ_MixerActivity.this);
                eqButtonB.setOnTouchListener(DJ_MixerActivity.this);
                loadButtonA.setOnTouchListener(DJ_MixerActivity.this);
                loadButtonB.setOnTouchListener(DJ_MixerActivity.this);
                playButtonA.setOnTouchListener(DJ_MixerActivity.this);
                playButtonB.setOnTouchListener(DJ_MixerActivity.this);
                stopButtonA.setOnTouchListener(DJ_MixerActivity.this);
                stopButtonB.setOnTouchListener(DJ_MixerActivity.this);
                recordDiscA.setOnTouchListener(DJ_MixerActivity.this);
                recordDiscB.setOnTouchListener(DJ_MixerActivity.this);
                syncButton.setOnTouchListener(DJ_MixerActivity.this);
                recordingButton.setOnTouchListener(DJ_MixerActivity.this);
                extraSoundButton.setOnTouchListener(DJ_MixerActivity.this);
                soundTestButton.setOnTouchListener(DJ_MixerActivity.this);
                soundButton.setOnTouchListener(DJ_MixerActivity.this);


                // Slip-loop and slip-step buttons use onClick.
                slipContinueLayoutA.setOnClickListener(DJ_MixerActivity.this);
                slipRightButtonA.setOnClickListener(DJ_MixerActivity.this);
                slipLeftButtonA.setOnClickListener(DJ_MixerActivity.this);

                slipContinueLayoutB.setOnClickListener(DJ_MixerActivity.this);
                slipRightButtonB.setOnClickListener(DJ_MixerActivity.this);
                slipLeftButtonB.setOnClickListener(DJ_MixerActivity.this);

                slipButtonA.setOnClickListener(DJ_MixerActivity.this);
                closeSlipButtonA.setOnClickListener(DJ_MixerActivity.this);
                slipButtonB.setOnClickListener(DJ_MixerActivity.this);
                closeSlipButtonB.setOnClickListener(DJ_MixerActivity.this);

                recordListButton.setOnClickListener(DJ_MixerActivity.this);

                //setup seek bars controlling audio ratio between decks and the volume of each deck
                abVolumeSeekBar = findViewById(R.id.sb_AB_volume);
                levelSeekBarA = findViewById(R.id.sb_levelA_volume);
                levelSeekBarB = findViewById(R.id.sb_levelB_volume);

                // Level bars share the stream's index range, so a full bar equals the device's
                // maximum music volume.
                levelSeekBarA.setMax(maxVolume);
                levelSeekBarB.setMax(maxVolume);
                abVolumeSeekBar.setMax(100);

                // Crossfade starts centred at 50 and both levels at 85 percent; for example a
                // maximum of 15 gives (int) 12.75 = 12. Listeners are added after these values, so
                // setting them does not change any player volume.
                abVolumeSeekBar.setProgress(50);
                levelSeekBarA.setProgress((int) (maxVolume * 0.85f));
                levelSeekBarB.setProgress((int) (maxVolume * 0.85f));

                abVolumeSeekBar.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                levelSeekBarA.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                levelSeekBarB.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                cutSeekBarA.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                cutSeekBarB.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                tempoSliderA.setOnSeekBarChangeListener(DJ_MixerActivity.this);
                tempoSliderB.setOnSeekBarChangeListener(DJ_MixerActivity.this);


                Arrays.fill(deckPauseFlags, false);

                //add the records, one for each deck
                for (int i = 0; i < recordViews.length; i++) {
                    recordViews[i] = findViewById(recordIds[i]);
                }

                // The settings button gets a listener object handed this activity.
                findViewById(R.id.iv_settings).setOnClickListener(new MixerSettingsClickListener(DJ_MixerActivity.this));
                progressDialog.dismiss();

            }

        };
        // The task runs in the background, so the ad and network code below runs right away,
        // before views and players exist.
        task.execute();

        // The application's open-app ad manager, shown again in onRestart.
        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;

        adConfig = new AdConfig(DJ_MixerActivity.this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(this);
        }

        // With ads on, a static counter is compared with the Extra_Id value. Example: with "2",
        // the first entry raises the counter from 0 to 1, the second to 2, and the third finds it
        // equal, resets it to 0 and shows an interstitial.
        if (adConfig.getAdd_Status().equals("1")) {
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                InterstitialAdHelper.setFailStatus(DJ_MixerActivity.this);
                InterstitialAdHelper.showInterstitial(DJ_MixerActivity.this);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }

            AdSequenceLoader.loadSequenceAd(DJ_MixerActivity.this, findViewById(R.id.nativeAdContainer2));
        }
    }

    @Override
    public void onDestroy() {
        // A recording still running is saved and its clock stopped.
        if (recordingActive) {
            recordTimer.cancel();
            mediaRecorder.stop();
            mediaRecorder.release();
        }
        // Equalizers are released before the players whose audio sessions they were attached to.
        if (equalizerA != null) {
            equalizerA.release();
        }
        if (equalizerB != null) {
            equalizerB.release();
        }
        releasePlayers();
        // Stops the notification service that the first play, pause, stop, load or scratch release
        // started.
        stopService(new Intent(DJ_MixerActivity.this, DJ_NotificationService.class));
        super.onDestroy();
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }

    /**
     * First a switch by seekbar id, then the band loops, which run for every seekbar but act only
     * on an equalizer band id and return after the first match.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.cut_dish1:
                // Only user drags seek the deck; the progress thread's updates arrive with
                // fromUser false.
                if (fromUser) {
                    cutSong(progress, 0);
                }
                break;
            case R.id.cut_dish2:
                if (fromUser) {
                    cutSong(progress, 1);
                }
                break;
            //set the respective deck audio volume
            case R.id.sb_levelA_volume:
                setDeckVolume(progress, 0);
                break;
            case R.id.sb_levelB_volume:
                setDeckVolume(progress, 1);
                break;
            case R.id.tempA:
                // The computed speed is stored in tempoA even when setSpeedA returns false.
                // Example: progress 0 gives 0.5, progress 50 gives 1.0 and progress 150 gives 2.0.
                setSpeedA(tempoA = (progress + 50) * 0.01f);
                break;
            case R.id.tempB:
                setSpeedB(tempoB = (progress + 50) * 0.01f);
                break;
            case R.id.sb_AB_volume:
                //the two deck volumes depend on the ab ratio
                float levelA = (float) levelSeekBarA.getProgress() / maxVolume;
                float levelB = (float) levelSeekBarB.getProgress() / maxVolume;
                // Example: both levels 12 of 15 give 0.8; crossfade 75 gives 0.75, so deck A plays
                // at 0.8 * 0.25 = 0.2 and deck B at 0.8 * 0.75 = 0.6. This is the same share
                // setDeckVolume uses.
                float crossfade = progress / (float) 100;

                //adjust the deck volumes to match the ab ratio
                for (int i = 0; i < deckPlayers.length; i++) {
                    if (deckPlayers[i].isPlaying()) {
                        if (i == 0) {
                            float volVal = levelA * (1.0f - crossfade);
                            deckPlayers[i].setVolume(volVal, volVal);
                        } else if (i == 1) {
                            float volVal = levelB * crossfade;
                            deckPlayers[i].setVolume(volVal, volVal);
                        }

                        deckPlayers[i].start();
                    } else {
                        if (i == 0) {
                            float volVal = levelA * (1.0f - crossfade);
                            deckPlayers[i].setVolume(volVal, volVal);
                        } else if (i == 1) {
                            float volVal = levelB * crossfade;
                            deckPlayers[i].setVolume(volVal, volVal);
                        }
                    }
                }
                break;
        }

        //update the equalizer levels
        for (int i = 0; i < bandCountA; i++) {
            if (seekBar.getId() == eqBandIdsA[i]) {
                // The seekbar offset of 1500 is removed to get millibels; band i matches the index
                // of the id in eqBandIdsA.
                equalizerA.setBandLevel((short) i, (short) (progress - 1500));
                return;
            }
        }

        for (int i = 0; i < bandCountB; i++) {
            if (seekBar.getId() == eqBandIdsB[i]) {
                // Deck B bands use eqBandIdsB and equalizerB the same way.
                equalizerB.setBandLevel((short) i, (short) (progress - 1500));
                return;
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to the screen from the background shows an app-open ad.
        appOpenAdManager.showAd();

    }

    /**
     * Players whose pause flag is set are started again, and the flag is cleared so a later resume
     * does not start them a second time.
     */
    @Override
    public void onResume() {
        super.onResume();

        //start the players that were previously started
        for (int i = 0; i < deckPlayers.length; i++)
            if (deckPauseFlags[i]) {
                deckPlayers[i].start();
                deckPauseFlags[i] = false;
            }

        for (int i = 0; i < samplePlayers.length; i++)
            if (samplePauseFlags[i]) {
                samplePlayers[i].start();
                samplePauseFlags[i] = false;
            }

    }

    /**
     * Returns true only for the two record discs, which consume their whole gesture; every other
     * view gets false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press on a slip pad acts only while its deck plays: pads 0 to 5 start a seek task
            // on deck A and 6 to 11 on deck B, each with the current position and the pad's
            // duration.
            for (int i = 0; i < slipPadViews.length; i++) {
                if (v.getId() == slipPadIds[i]) {
                    if (i < 6) {
                        if (deckPlayers[0] != null && deckPlayers[0].isPlaying()) {
                            int slipSongPosition = deckPlayers[0].getCurrentPosition();
                            // The pad index picks the duration, for example pad 3 or pad 9 gives
                            // 2000 ms.
                            int duration = slipDurations[i];
                            slipFlagA = false;

                            AsyncTask.execute(new MixerSeekTaskLeft(DJ_MixerActivity.this, slipSongPosition, duration, 0));
                            slipPadViews[i].setBackgroundColor(getResources().getColor(R.color.dj_slip1bakground));
                        }
                    } else {
                        if (deckPlayers[1] != null && deckPlayers[1].isPlaying()) {
                            int slipSongPosition = deckPlayers[1].getCurrentPosition();
                            int duration = slipDurations[i];
                            slipFlagB = false;
                            AsyncTask.execute(new MixerSeekTaskRight(DJ_MixerActivity.this, slipSongPosition, duration, 1));

                            slipPadViews[i].setBackgroundColor(getResources().getColor(R.color.dj_slip2bakground));
                        }
                    }
                }
            }

        }


        // The release starts the same seek task again with the flag set to true, and clears the
        // pad's highlight.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < slipPadViews.length; i++) {
                if (v.getId() == slipPadIds[i]) {
                    if (i < 6) {
                        if (deckPlayers[0] != null && deckPlayers[0].isPlaying()) {
                            int slipSongPosition = deckPlayers[0].getCurrentPosition();
                            int duration = slipDurations[i];
                            slipFlagA = true;

                            AsyncTask.execute(new MixerSeekTaskLeft(DJ_MixerActivity.this, slipSongPosition, duration, 0));

                            slipPadViews[i].setBackground(null);
                        }
                    } else {
                        if (deckPlayers[1] != null && deckPlayers[1].isPlaying()) {
                            int slipSongPosition = deckPlayers[1].getCurrentPosition();
                            int duration = slipDurations[i];
                            slipFlagB = true;

                            AsyncTask.execute(new MixerSeekTaskRight(DJ_MixerActivity.this, slipSongPosition, duration, 1));
                        }

                        slipPadViews[i].setBackground(null);
                    }
                }
            }

        }


        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //responds to presses on one of the loop samples to loop
            for (int i = 0; i < loopIds.length; i++) {
                if (v.getId() == loopIds[i]) {
                    if (samplePlayers[i].isPlaying()) {
                        if (samplePlayers[i].isPlaying()) {
                            samplePlayers[i].pause();
                            samplePlayers[i].seekTo(0);
                        }

                    } else if (!samplePlayers[i].isPlaying()) {
                        samplePlayers[i].start();
                    }

                }

            }


            // The four tab buttons switch between the equalizer, sound, loop and disc panels and
            // set their own icons to match.
            switch (v.getId()) {

                case R.id.btn_extraSound:
                    Toast.makeText(this, "Coming Soon", Toast.LENGTH_LONG).show();
                    break;
                case R.id.btn_soundTest:
                    // The first press shows the equalizer panel and hides the others; a second
                    // press hides it and brings back the discs, closing both slip dialogs.
                    if (equalizerLayout.getVisibility() != View.VISIBLE) {
                        soundTestButton.setImageResource(R.drawable.ic_equalizer_select);
                        syncButton.setImageResource(R.drawable.ic_refresh);
                        extraSoundButton.setImageResource(R.drawable.ic_cd);
                        soundButton.setImageResource(R.drawable.ic_rectangle_unselect);
                        equalizerLayout.setVisibility(View.VISIBLE);
                        loopLayout.setVisibility(View.GONE);
                        soundLayout.setVisibility(View.GONE);
                        dishLayout.setVisibility(View.GONE);
                    } else {
                        soundTestButton.setImageResource(R.drawable.ic_equalizer);
                        equalizerLayout.setVisibility(View.GONE);
                        dishLayout.setVisibility(View.VISIBLE);
                        slipDialogB.setVisibility(View.GONE);
                        slipDialogA.setVisibility(View.GONE);

                    }
                    break;
                // The sound panel toggles the same way, but it also closes the slip dialogs and
                // hides the equalizer and loop panels on every press.
                case R.id.btn_sound:
                    soundButton.setImageResource(R.drawable.ic_rectangle_select);
                    soundTestButton.setImageResource(R.drawable.ic_equalizer);
                    syncButton.setImageResource(R.drawable.ic_refresh);
                    extraSoundButton.setImageResource(R.drawable.ic_cd);
                    slipDialogB.setVisibility(View.GONE);
                    slipDialogA.setVisibility(View.GONE);
                    equalizerLayout.setVisibility(View.GONE);
                    loopLayout.setVisibility(View.GONE);
                    if (soundLayout.getVisibility() != View.VISIBLE) {
                        soundLayout.setVisibility(View.VISIBLE);
                        dishLayout.setVisibility(View.GONE);
                    } else {
                        soundButton.setImageResource(R.drawable.ic_rectangle_unselect);
                        soundLayout.setVisibility(View.GONE);
                        dishLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // The loop panel toggles like the equalizer panel.
                case R.id.btn_sync:
                    if (loopLayout.getVisibility() != View.VISIBLE) {
                        syncButton.setImageResource(R.drawable.ic_refresh_select);
                        soundTestButton.setImageResource(R.drawable.ic_equalizer);
                        extraSoundButton.setImageResource(R.drawable.ic_cd);
                        soundButton.setImageResource(R.drawable.ic_rectangle_unselect);
                        loopLayout.setVisibility(View.VISIBLE);
                        equalizerLayout.setVisibility(View.GONE);
                        soundLayout.setVisibility(View.GONE);
                        dishLayout.setVisibility(View.GONE);
                    } else {
                        syncButton.setImageResource(R.drawable.ic_refresh);
                        loopLayout.setVisibility(View.GONE);
                        dishLayout.setVisibility(View.VISIBLE);
                        slipDialogB.setVisibility(View.GONE);
                        slipDialogA.setVisibility(View.GONE);

                    }
                    break;
                case R.id.iv_stopA:
                    stopPlayer(R.id.iv_playA, 0);
                    break;
                case R.id.iv_stopB:
                    stopPlayer(R.id.iv_playB, 1);
                    break;
                // activeDeck and loadedA are set as soon as the list opens, before any song is
                // picked, so from then on the play button toggles playback instead of opening the
                // list.
                case R.id.iv_loadA:
                    if (AccessChecker.hasAccess(DJ_MixerActivity.this))
                    {
                        Intent intent = new Intent(DJ_MixerActivity.this, DJ_AllSongsListActivity.class);
                        startActivityForResult(intent, 1);
                        activeDeck = 0;
                        loadedA = true;
                    }
                    break;
                case R.id.iv_loadB:
                    if (AccessChecker.hasAccess(DJ_MixerActivity.this))
                    {
                        Intent intent = new Intent(DJ_MixerActivity.this, DJ_AllSongsListActivity.class);
                        startActivityForResult(intent, 1);
                        activeDeck = 1;
                        loadedB = true;
                    }
                    break;
                // On a deck with no song picked, the first play press opens the song list instead
                // of playing the default beat.
                case R.id.iv_playA:
                    if (!loadedA)
                    {
                        if (AccessChecker.hasAccess(DJ_MixerActivity.this))
                        {
                            Intent intent = new Intent(DJ_MixerActivity.this, DJ_AllSongsListActivity.class);
                            startActivityForResult(intent, 1);
                            activeDeck = 0;
                            loadedA = true;
                        }
                    } else {
                        togglePlay(R.id.iv_playA, 0);

                    }

                    break;
                case R.id.iv_playB:
                    if (!loadedB)
                    {
                        if (AccessChecker.hasAccess(DJ_MixerActivity.this))
                        {
                            Intent intent = new Intent(DJ_MixerActivity.this, DJ_AllSongsListActivity.class);
                            startActivityForResult(intent, 1);
                            activeDeck = 1;
                            loadedB = true;
                        }

                    } else {
                        togglePlay(R.id.iv_playB, 1);

                    }


                    break;
                case R.id.iv_recording:
                    // Both starting and stopping a recording pass this check, so a deck must be
                    // playing for either one.
                    if (deckPlayers[0] != null && deckPlayers[0].isPlaying() || deckPlayers[1] != null && deckPlayers[1].isPlaying()) {
                        if (recordingActive) {
                            recordTimer.cancel();
                            recordSeconds = -1;
                            recordMinutes = 0;
                            recordTimeLabel.setText("00:00");
                            recordingActive = false;
                            mediaRecorder.stop();
                            mediaRecorder.release();
                            Toast.makeText(this, "Recording Saved", Toast.LENGTH_LONG).show();
                            recordingButton.setImageResource(R.drawable.ic_record_stop);
                            recordTimeLabel.setVisibility(View.GONE);

                        } else {
                            File mixesFolder;
                            String mixesPath;

                            try {

                                // A single folder named after the app_name string is made under
                                // external storage if it does not exist.
                                mixesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
                                if (!mixesFolder.exists()) {
                                    mixesFolder.mkdir();
                                }
                                mixesPath = mixesFolder.getPath();


                                // The name is "DJ Mixer " plus the date and time with hyphens and
                                // spaces replaced by underscores, ending in ".mp3"; "hh" is the
                                // 12-hour hour with no AM or PM marker.
                                File file = new File(mixesPath, "DJ Mixer " + new SimpleDateFormat("yyyy-MM-dd hh-mm-ss").format(new Date()).replaceAll("-", "_").replaceAll(" ", "_") + ".mp3");

                                // Any exception from building, preparing or starting the recorder
                                // goes to the catch below.
                                mediaRecorder = new MediaRecorder();
                                mediaRecorder.reset();
                                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                                mediaRecorder.setOutputFile(file.getAbsolutePath());
                                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                                mediaRecorder.setAudioEncodingBitRate(128000);
                                mediaRecorder.setAudioChannels(2);
                                mediaRecorder.setAudioSamplingRate(44100);
                                mediaRecorder.prepare();
                                mediaRecorder.start();
                                Toast.makeText(this, "Starting Recording", Toast.LENGTH_LONG).show();

                                // The timer is built with Long.MAX_VALUE length, so it keeps
                                // ticking every second until a stop cancels it.
                                recordTimer = new MixerClockTimer(DJ_MixerActivity.this, Long.MAX_VALUE, 1000);
                                recordTimer.start();
                                // These are reached only if every recorder call succeeded; any
                                // failure releases the recorder, says so, and recordingActive
                                // stays false.
                                recordingActive = true;
                                recordingButton.setImageResource(R.drawable.ic_record_start);
                                recordTimeLabel.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                e.printStackTrace();
                                mediaRecorder.release();
                                Toast.makeText(this, "Recording Failed", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(this, "Start Playing a Song", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        // For disc A the finger angle is atan2(x - xc, yc - y) in degrees, measured clockwise from
        // straight up. Example: a touch right of centre at the same height gives 90, straight
        // above gives 0, and straight below gives 180.
        if (v.getId() == R.id.iv_record1) {
            float x, y, xc, yc;
            int actionType;

            xc = recordDiscA.getWidth() / 2;
            yc = recordDiscA.getHeight() / 2;

            x = event.getX();
            y = event.getY();

            actionType = event.getAction();

            switch (actionType) {
                case MotionEvent.ACTION_DOWN:
                    //speed up playback while the record is held
                    try {
                        // While the disc is held the deck is set to 5.75x; release puts it back to
                        // tempoA.
                        setSpeedA(5.75f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (deckPlayers[0].isPlaying()) {
                        deckPlayers[0].pause();
                    }
                    recordDiscA.clearAnimation();
                    currentAngle = Math.toDegrees(Math.atan2(x - xc, yc - y));
                    break;

                case MotionEvent.ACTION_UP:

                    // Both angles go back to 0 for the next scratch.
                    previousAngle = currentAngle = 0;
                    recordDiscA.startAnimation(rotateAnimationA);

                    playButtonA.setImageResource(R.drawable.ic_pause_song);
                    // Releasing the disc counts as loading deck A, so the play button then
                    // toggles, and the deck starts playing.
                    loadedA = true;
                    deckPlayers[0].start();

                    if (!notificationShown) {
                        startNotification();
                        Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
                        notificationShown = true;

                    } else {
                        updateNotification();
                    }


                    //back to the user's tempo
                    try {
                        setSpeedA(tempoA);
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                    // The cut seekbar jumps to the position the scratch left the deck at.
                    cutSeekBarA.setProgress(deckPlayers[0].getCurrentPosition());
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Direction comes from comparing the last two angles; for example 30 to 45 is
                    // forward. Because atan2 runs from -180 to 180, a move across the bottom of
                    // the disc, say 179 to -179, compares as backward.
                    previousAngle = currentAngle;
                    currentAngle = Math.toDegrees(Math.atan2(x - xc, yc - y));
                    // selectedDeck must be set before rotateRecord, which seeks
                    // deckPlayers[selectedDeck].
                    selectedDeck = 0;
                    // The deck is started on each move, so it sounds while the disc is being
                    // turned.
                    deckPlayers[0].start();
                    if (previousAngle < currentAngle) {
                        rotateRecord(previousAngle, currentAngle, 0, false, true);
                    } else {
                        rotateRecord(previousAngle, currentAngle, 0, false, false);
                    }
                    break;
            }

            return true;
        }

        //the second disc drives the second deck
        if (v.getId() == R.id.iv_record2) {
            // Disc B works the same as disc A, with deck 1, tempoB, playButtonB and cutSeekBarB.
            float x, y, xc, yc;
            int actionType;

            xc = recordDiscB.getWidth() / 2;
            yc = recordDiscB.getHeight() / 2;

            x = event.getX();
            y = event.getY();

            actionType = event.getAction();

            switch (actionType) {
                case MotionEvent.ACTION_DOWN:
                    try {
                        setSpeedB(5.75f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (deckPlayers[1].isPlaying()) {
                        deckPlayers[1].pause();
                    }

                    recordDiscB.clearAnimation();
                    currentAngle = Math.toDegrees(Math.atan2(x - xc, yc - y));
                    break;


                case MotionEvent.ACTION_UP:
                    previousAngle = currentAngle = 0;
                    recordDiscB.startAnimation(rotateAnimationB);

                    playButtonB.setImageResource(R.drawable.ic_pause_song);
                    loadedB = true;
                    deckPlayers[1].start();

                    if (!notificationShown) {
                        startNotification();
                        Log.e("DJ_MixerActivity", "DJ_playSong:  + start");
                        notificationShown = true;

                    } else {
                        updateNotification();
                    }

                    try {
                        setSpeedB(tempoB);
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                    cutSeekBarB.setProgress(deckPlayers[1].getCurrentPosition());

                    break;

                case MotionEvent.ACTION_MOVE:
                    previousAngle = currentAngle;
                    currentAngle = Math.toDegrees(Math.atan2(x - xc, yc - y));

                    // Deck B becomes the deck that rotateRecord seeks.
                    selectedDeck = 1;
                    deckPlayers[1].start();
                    if (previousAngle < currentAngle) {
                        rotateRecord(previousAngle, currentAngle, 0, true, true);
                    } else {
                        rotateRecord(previousAngle, currentAngle, 0, true, false);
                    }
                    break;
            }
            return true;
        }
        // Views not handled here, such as slip pads, sample pads and buttons, get false after
        // their actions run.
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
