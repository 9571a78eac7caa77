/*
 * Runs a foreground notification that mirrors the two decks of DJ_MixerActivity, showing both song
 * titles and a play or pause button per deck. Taps on those buttons come back into onStartCommand
 * as intents with action play1 or play2. onStartCommand routes three kinds of request: a first
 * show, a refresh, or a deck toggle that drives the mixer's static players and views directly. The
 * show path creates the RemoteViews and builder that every later refresh reuses, so a show request
 * must arrive before any refresh or toggle.
 */
package com.cynevex.player.virtualdj.music.dj_service;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;

import java.util.Objects;

public class DJ_NotificationService extends Service {

    /**
     * Fetched lazily on the first show request and reused after that.
     */
    public NotificationManager notificationManager;
    /**
     * Copies of the two decks' title texts, reread from the mixer's TextViews on every
     * updateNotification call.
     */
    public String songTitleA;
    public String songTitleB;
    /**
     * Both are created on the show path and only edited by each refresh; they stay null until the
     * first show.
     */
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews remoteViews;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null means no client can bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Requests are told apart by different keys: show and refresh use string extras, while
        // deck toggles from the notification's buttons use the intent action.
        if (Objects.equals(intent.getStringExtra("start"), "show_notification")) {
            updateNotification(true);

        } else if (Objects.equals(intent.getStringExtra("update"), "update_notification")) {
            updateNotification(false);

        } else if (Objects.equals(intent.getAction(), "play1") && DJ_MixerActivity.deckPlayers[0] != null) {

            // Deck A toggle: the player, the activity button, the notification icon and the disc
            // animation are switched together so they stay in step. With no player (the mixer
            // closed) the tap is ignored.
            if (DJ_MixerActivity.deckPlayers[0].isPlaying()) {
                DJ_MixerActivity.deckPlayers[0].pause();
                DJ_MixerActivity.playButtonA.setImageResource(R.drawable.ic_play_song);
                updateNotification(false);
                DJ_MixerActivity.rotateAnimationA.cancel();
            } else {
                DJ_MixerActivity.deckPlayers[0].start();
                DJ_MixerActivity.playButtonA.setImageResource(R.drawable.ic_pause_song);
                updateNotification(false);
                DJ_MixerActivity.recordDiscA.startAnimation(DJ_MixerActivity.rotateAnimationA);
            }

        } else if (Objects.equals(intent.getAction(), "play2") && DJ_MixerActivity.deckPlayers[1] != null) {
            // Same toggle as deck A, for the index 1 player and deck B's button and disc.
            if (DJ_MixerActivity.deckPlayers[1].isPlaying()) {
                DJ_MixerActivity.deckPlayers[1].pause();
                DJ_MixerActivity.playButtonB.setImageResource(R.drawable.ic_play_song);
                updateNotification(false);
                DJ_MixerActivity.rotateAnimationB.cancel();
            } else {
                DJ_MixerActivity.deckPlayers[1].start();
                DJ_MixerActivity.playButtonB.setImageResource(R.drawable.ic_pause_song);
                updateNotification(false);
                DJ_MixerActivity.recordDiscB.startAnimation(DJ_MixerActivity.rotateAnimationB);
            }
        }

        // START_NOT_STICKY: if the system kills the service, it is not restarted until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    /**
     * Builds the notification when isStart is true and refreshes it when false, both from the
     * mixer's current state. Both paths first read the titles from DJ_MixerActivity's TextViews,
     * so the activity's static views must already exist.
     */
    public final void updateNotification(boolean isStart) {

        songTitleA = DJ_MixerActivity.songTitleA.getText().toString();
        songTitleB = DJ_MixerActivity.songTitleB.getText().toString();

        if (isStart) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created only once. Its id must match the id passed to
                // NotificationCompat.Builder below.
                if (notificationManager.getNotificationChannel("ForegroundServiceChannel") == null) {
                    NotificationChannel serviceChannel = new NotificationChannel(
                            "ForegroundServiceChannel",
                            "Welcome to DJ Mixer",
                            NotificationManager.IMPORTANCE_HIGH
                    );
                    notificationManager.createNotificationChannel(serviceChannel);
                }
            }

            // Only the show path creates the RemoteViews. A refresh edits this same object, so the
            // layout, click targets and visibility set here persist.
            remoteViews = new RemoteViews(getPackageName(), R.layout.dj_expanded_view);

            notificationBuilder = new NotificationCompat.Builder(this, "ForegroundServiceChannel");

            final Intent mainIntent = new Intent(this, DJ_MixerActivity.class);

            final Intent playIntentA = new Intent(this, DJ_NotificationService.class);
            playIntentA.setAction("play1");
            // Both service PendingIntents use request code 0 but stay distinct because their
            // actions differ, and the action is part of PendingIntent matching.
            PendingIntent playPendingA = PendingIntent.getService(this, 0, playIntentA, 0);

            final Intent playIntentB = new Intent(this, DJ_NotificationService.class);
            playIntentB.setAction("play2");
            PendingIntent playPendingB = PendingIntent.getService(this, 0, playIntentB, 0);


            // Tapping the notification outside the buttons opens the mixer activity.
            final PendingIntent mainPending = PendingIntent.getActivity(this, 0, mainIntent, 0);

            remoteViews.setOnClickPendingIntent(R.id.iv_play_pause1, playPendingA);
            remoteViews.setOnClickPendingIntent(R.id.iv_play_pause2, playPendingB);

            // rl_icon is shown on Android 10 (Q) and later, or when Build.MANUFACTURER exactly
            // equals the literal here (case-sensitive). Otherwise it keeps the layout's own
            // visibility.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || android.os.Build.MANUFACTURER.equals("Xiaomi")) {
                remoteViews.setViewVisibility(R.id.rl_icon, View.VISIBLE);
            }
            remoteViews.setTextViewText(R.id.tv_song1, songTitleA);
            remoteViews.setTextViewText(R.id.tv_song2, songTitleB);

            // Icons reflect the current player state, and a deck with no player shows the play
            // icon. For example, an empty deck B reads as paused.
            if (DJ_MixerActivity.deckPlayers[0] != null && DJ_MixerActivity.deckPlayers[0].isPlaying()) {
                remoteViews.setImageViewResource(R.id.iv_play_pause1, R.drawable.ic_notify_pause);
            } else {
                remoteViews.setImageViewResource(R.id.iv_play_pause1, R.drawable.ic_notify_play);
            }
            if (DJ_MixerActivity.deckPlayers[1] != null && DJ_MixerActivity.deckPlayers[1].isPlaying()) {
                remoteViews.setImageViewResource(R.id.iv_play_pause2, R.drawable.ic_notify_pause);
            } else {
                remoteViews.setImageViewResource(R.id.iv_play_pause2, R.drawable.ic_notify_play);
            }

            notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
            notificationBuilder.setSmallIcon(R.drawable.icon);
            notificationBuilder.setContentIntent(mainPending);
            notificationBuilder.setCustomContentView(remoteViews);
            // One RemoteViews serves both the collapsed and expanded forms, so both show the same
            // controls.
            notificationBuilder.setCustomBigContentView(remoteViews);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setNotificationSilent();
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

            // startForeground makes this a foreground service. Refreshes reuse id 1, so each call
            // replaces the one notification instead of adding another.
            startForeground(1, notificationBuilder.build());

        } else {

            final Intent playIntentA = new Intent(this, DJ_NotificationService.class);
            playIntentA.setAction("play1");
            PendingIntent playPendingA = PendingIntent.getService(this, 0, playIntentA, 0);

            final Intent playIntentB = new Intent(this, DJ_NotificationService.class);
            playIntentB.setAction("play2");
            PendingIntent playPendingB = PendingIntent.getService(this, 0, playIntentB, 0);

            remoteViews.setOnClickPendingIntent(R.id.iv_play_pause1, playPendingA);
            remoteViews.setOnClickPendingIntent(R.id.iv_play_pause2, playPendingB);
            remoteViews.setTextViewText(R.id.tv_song1, songTitleA);
            remoteViews.setTextViewText(R.id.tv_song2, songTitleB);


            if (DJ_MixerActivity.deckPlayers[0] != null && DJ_MixerActivity.deckPlayers[0].isPlaying()) {
                remoteViews.setImageViewResource(R.id.iv_play_pause1, R.drawable.ic_notify_pause);
            } else {
                remoteViews.setImageViewResource(R.id.iv_play_pause1, R.drawable.ic_notify_play);
            }
            if (DJ_MixerActivity.deckPlayers[1] != null && DJ_MixerActivity.deckPlayers[1].isPlaying()) {
                remoteViews.setImageViewResource(R.id.iv_play_pause2, R.drawable.ic_notify_pause);
            } else {
                remoteViews.setImageViewResource(R.id.iv_play_pause2, R.drawable.ic_notify_play);
            }

            // The builder still holds this same RemoteViews as its custom views, so building again
            // publishes the edits above under id 1.
            startForeground(1, notificationBuilder.build());
        }
    }
}
