/*
 * Shows the songs of one album, passed in through the intent, as a vertical list, and hands a
 * chosen song back to the screen that started it. onCreate reads the title and list, runs the
 * connection check and the ad steps, then fills the RecyclerView through AlbumSongsAdapter or
 * shows the empty view. selectSong either returns the pick as a RESULT_OK intent and closes, or
 * previews it in the static DJ_AllSongsListActivity.mediaPlayer, which DJ_ArtistSongsActivity and
 * DJ_AllSongsListActivity also replace and release.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import adapters.AlbumSongsAdapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AlbumSongsBackClickListener;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_model.AlbumSongsModel;

import java.io.IOException;
import java.util.ArrayList;

import config.AdConfig;

import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_AlbumSongsActivity extends AppCompatActivity {

    public String title;
    /**
     * Starts empty, but onCreate swaps it for the intent's list; selectSong indexes this same
     * list, so positions must come from it.
     */
    public ArrayList<AlbumSongsModel> songs = new ArrayList<>();
    public TextView titleView, emptyView;
    public RecyclerView recyclerView;
    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_album_songs);

        title = getIntent().getStringExtra("title");
        // The caller must supply the list under "album_songs_list", since its size is read a few
        // lines below.
        songs = getIntent().getParcelableArrayListExtra("album_songs_list");

        // The application object must be DJCore for this cast; its shared manager is reused in
        // onRestart.
        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;
        adConfig = new AdConfig(DJ_AlbumSongsActivity.this);

        // When offline this only shows a dialog; the rest of setup still runs.
        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(DJ_AlbumSongsActivity.this);
        }

        // The interstitial count is shared by every screen that uses
        // InterstitialAdHelper.adErrorCount. With an Extra_Id of "2", the count goes from 0 to 1,
        // then from 1 to 2, and on the third opening it equals 2, so it resets to 0 and the ad is
        // shown. A non-numeric Extra_Id makes parseInt throw.
        if (adConfig.getAdd_Status().equals("1")) {
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                InterstitialAdHelper.setFailStatus(this);
                InterstitialAdHelper.showInterstitial(this);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }
            AdSequenceLoader.loadSequenceAd(this, findViewById(R.id.nativeAdContainer2));
        }

        titleView = findViewById(R.id.toolbarTitle);
        emptyView = findViewById(R.id.tv_empty_songs);
        recyclerView = findViewById(R.id.rv_album_songs);

        titleView.setText(title);

        findViewById(R.id.btnBack).setOnClickListener(new AlbumSongsBackClickListener(DJ_AlbumSongsActivity.this));

        // An empty list shows tv_empty_songs instead of the RecyclerView, so only one of the two
        // is visible.
        if (songs.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(DJ_AlbumSongsActivity.this, LinearLayoutManager.VERTICAL, false));
            AlbumSongsAdapter adapter = new AlbumSongsAdapter(DJ_AlbumSongsActivity.this, songs);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity was stopped, so the app-open ad appears when the
        // user returns to this screen, not on first launch.
        appOpenAdManager.showAd();
    }

    /**
     * With preview false, the song goes back to the caller under "URL" and "SongTitle". With preview
     * true, it is previewed in the player shared through DJ_AllSongsListActivity.mediaPlayer.
     */
    public void selectSong(int position, boolean preview) {

        // position must be a valid index into songs, or get throws IndexOutOfBoundsException.
        AlbumSongsModel song = songs.get(position);
        if (!preview) {
            Intent result = new Intent();
            result.putExtra("URL", song.getPath().toString());
            result.putExtra("SongTitle", song.getTitle());
            setResult(RESULT_OK, result);
            // Only a player that is playing is stopped, released and cleared here; an idle or
            // paused one stays in the shared field.
            MediaPlayer mediaPlayer = DJ_AllSongsListActivity.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    DJ_AllSongsListActivity.mediaPlayer = null;
                }
            }
            finish();
            // finish() only schedules closing, so this log line still runs.
            Log.e("DJ_AlbumSongsActivity", "onClick: " + song.getPath().toString());
        } else {
            try {
                // The earlier preview player is released before a new one replaces it, so at most
                // one preview plays at once.
                MediaPlayer mediaPlayer = DJ_AllSongsListActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
                // prepare() loads the file synchronously before start(); an IOException from
                // setDataSource or prepare is only printed, which leaves an unstarted player in
                // the shared field.
                DJ_AllSongsListActivity.mediaPlayer = new MediaPlayer();
                DJ_AllSongsListActivity.mediaPlayer.setDataSource(song.getPath().toString());
                DJ_AllSongsListActivity.mediaPlayer.prepare();
                DJ_AllSongsListActivity.mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
