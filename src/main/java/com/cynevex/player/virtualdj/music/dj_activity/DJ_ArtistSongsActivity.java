/*
 * Lists one artist's songs from the intent and either returns the chosen song to the starting
 * screen or previews it. onCreate reads the title and "artist_songs_list", shows the connection
 * dialog when offline, runs the ad counter and native ad load, then fills the RecyclerView through
 * ArtistSongsAdapter or shows the empty text. selectSong works on the same songs list and shares
 * the preview MediaPlayer held in DJ_AllSongsListActivity.mediaPlayer with the album screen.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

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

import adapters.ArtistSongsAdapter;

import app.listeners.ArtistSongsBackClickListener;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_model.ArtistSongsModel;

import java.io.IOException;
import java.util.ArrayList;

import config.AdConfig;

import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_ArtistSongsActivity extends AppCompatActivity {

    public String title;
    /**
     * onCreate overwrites this with the intent's list, and selectSong positions index into it.
     */
    public ArrayList<ArtistSongsModel> songs = new ArrayList<>();
    public TextView titleView, emptyView;
    public RecyclerView recyclerView;
    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_songs_artist);

        title = getIntent().getStringExtra("title");
        // This extra must be in the intent, since songs.size() is read a few lines below.
        songs = getIntent().getParcelableArrayListExtra("artist_songs_list");

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;
        adConfig = new AdConfig(DJ_ArtistSongsActivity.this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(DJ_ArtistSongsActivity.this);
        }

        // Ad work runs only when Add_Status is "1". With an Extra_Id of "3", counts 0, 1 and 2 are
        // each raised by one; when the shared count is 3 it resets to 0 and the interstitial is
        // shown.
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
        recyclerView = findViewById(R.id.rv_artist_songs);

        titleView.setText(title);

        findViewById(R.id.btnBack).setOnClickListener(new ArtistSongsBackClickListener(DJ_ArtistSongsActivity.this));

        // The list and the empty text are switched together, so only one of them shows.
        if (songs.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(DJ_ArtistSongsActivity.this, LinearLayoutManager.VERTICAL, false));
            ArtistSongsAdapter adapter = new ArtistSongsAdapter(DJ_ArtistSongsActivity.this, songs);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // This runs on a return from the stopped state, so coming back from another screen or app
        // shows the app-open ad.
        appOpenAdManager.showAd();
    }

    /**
     * position indexes songs. preview false returns the pick and closes the screen; preview true
     * previews the song through the shared player.
     */
    public void selectSong(int position, boolean preview) {

        // The caller's position must be a valid index into songs.
        ArtistSongsModel song = songs.get(position);
        if (!preview) {
            Intent result = new Intent();
            result.putExtra("URL", song.getPath().toString());
            // Artist songs give their name through getTitle_name, which is stored under the same
            // "SongTitle" key the album screen uses.
            result.putExtra("SongTitle", song.getTitle_name());
            setResult(RESULT_OK, result);
            // The player is released and cleared only if it is playing at this moment.
            MediaPlayer mediaPlayer = DJ_AllSongsListActivity.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    DJ_AllSongsListActivity.mediaPlayer = null;
                }
            }
            finish();
            // This is logged after finish(), which does not end the method.
            Log.e("DJ_ArtistSongsActivity", "onClick: " + song.getPath().toString());
        } else {
            try {
                // Any earlier preview is stopped and released before a new player is made, so
                // previews do not overlap.
                MediaPlayer mediaPlayer = DJ_AllSongsListActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }
                // setDataSource takes the path string, and prepare() returns once the file is
                // ready for start(). An IOException is printed and leaves the new player
                // unstarted.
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
