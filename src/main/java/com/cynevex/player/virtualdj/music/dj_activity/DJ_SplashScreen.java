/*
 * Runs once per launch. It stores a new DJ_SongInfo and the base_url string in static fields that
 * last for the process, starts the DJ_rimix service, and begins MoPub initialisation with the
 * interstitial id that AdConfig holds.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_SongInfo;
import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_rimix;
import com.cynevex.player.virtualdj.music.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import app.listeners.SplashSdkInitListener;
import config.AdConfig;

/**
 * Launcher: sets up the server address, starts the ad-settings fetch (DJ_rimix), initialises
 * MoPub, then opens the main screen after a short pause.
 */
public class DJ_SplashScreen extends AppCompatActivity {
    public static DJ_SongInfo songInfo;
    public static String baseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_splash);
        songInfo = new DJ_SongInfo();
        baseUrl = getString(R.string.base_url);
        startService(new Intent(this, DJ_rimix.class));
        // SplashSdkInitListener gets this activity and is told when MoPub's initialisation
        // finishes.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(new AdConfig(this).getMo_Inter_Id()).build(),
                new SplashSdkInitListener(this));
        // The 2000 ms timer runs on the main thread whatever MoPub's result. finish() removes the
        // splash so back doesn't return to it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, DJ_clubactivity.class));
            finish();
        }, 2000);
    }
}
