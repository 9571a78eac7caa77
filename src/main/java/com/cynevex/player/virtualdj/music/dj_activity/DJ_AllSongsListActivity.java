/*
 * Hosts the Songs, Artists and Albums tabs of the song picker and owns the static MediaPlayer that
 * the album and artist screens use for previews. onCreate replaces any old player with a fresh
 * one, runs the connection check and ad steps, clears the shared search query and wires the tabs
 * to a ViewPager. A result with request code 1 is passed straight back to this screen's caller,
 * and leaving by back stops and releases the shared player. onResume starts again any mixer deck
 * or sample player that DJ_MixerActivity flagged as paused.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import adapters.SongsPagerAdapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.AllSongsBackClickListener;
import app.listeners.AllSongsSearchClickListener;
import app.listeners.AllSongsTabSelectedListener;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.google.android.material.tabs.TabLayout;

import search.AppSearchState;

import config.AdConfig;

import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_AllSongsListActivity extends AppCompatActivity {

    public TextView titleView;
    public ImageView backButton, searchButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * DJ_AlbumSongsActivity and DJ_ArtistSongsActivity replace this player for previews; it is
     * null after back is pressed until the next onCreate.
     */
    public static MediaPlayer mediaPlayer;
    public AdConfig adConfig;
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_song_list);
        // A player left over from an earlier visit is released before a new one is made, so the
        // child screens begin with an idle player rather than one that is still playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;
        adConfig = new AdConfig(DJ_AllSongsListActivity.this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(DJ_AllSongsListActivity.this);
        }

        // Same counter rule as the other screens: the interstitial shows only when the shared
        // count reaches the parsed Extra_Id, and then the count starts again at 0.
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

        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.toolbarTitle);
        searchButton = findViewById(R.id.btnsearch);
        tabLayout = findViewById(R.id.song_category_tabs);
        viewPager = findViewById(R.id.viewPager);

        titleView.setText("Select Song");
        searchButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new AllSongsBackClickListener(DJ_AllSongsListActivity.this));
        searchButton.setOnClickListener(new AllSongsSearchClickListener(DJ_AllSongsListActivity.this));

        // Clears the query held in AppSearchState, so a search from an earlier visit does not
        // carry over into the tabs.
        AppSearchState.searchQuery = "";
        // Tab order matters because TabLayoutOnPageChangeListener selects tabs by page index, so
        // tabs 0, 1 and 2 must line up with the adapter's pages.
        tabLayout.addTab(tabLayout.newTab().setText("Songs"));
        tabLayout.addTab(tabLayout.newTab().setText("Artists"));
        tabLayout.addTab(tabLayout.newTab().setText("Albums"));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the other fragments stay started.
        SongsPagerAdapter adapter = new SongsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new AllSongsTabSelectedListener(DJ_AllSongsListActivity.this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        appOpenAdManager.showAd();
    }

    @Override
    public void onBackPressed() {
        // The player is stopped if it is playing, then released and set to null before super
        // closes the screen, so no preview keeps playing afterwards.
        MediaPlayer mediaPlayer = DJ_AllSongsListActivity.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            DJ_AllSongsListActivity.mediaPlayer = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each index is read from a player array and its flag array together, so the flag arrays
        // must be at least as long as the player arrays. A player is started only when its flag is
        // set, and the flag is cleared so that a later onResume leaves that player alone.
        for (int i = 0; i < DJ_MixerActivity.deckPlayers.length; i++) {
            if (DJ_MixerActivity.deckPauseFlags[i]) {
                DJ_MixerActivity.deckPlayers[i].start();
                DJ_MixerActivity.deckPauseFlags[i] = false;
            }
        }
        for (int i = 0; i < DJ_MixerActivity.samplePlayers.length; i++) {
            if (DJ_MixerActivity.samplePauseFlags[i]) {
                DJ_MixerActivity.samplePlayers[i].start();
                DJ_MixerActivity.samplePauseFlags[i] = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A result is forwarded only for request code 1 with RESULT_OK and non-null data; a
        // cancelled child or any other request keeps this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (result != null) {
                // Pass the picked song back to the caller and close this page.
                setResult(RESULT_OK, result);
                finish();
            }
        }
    }

}
