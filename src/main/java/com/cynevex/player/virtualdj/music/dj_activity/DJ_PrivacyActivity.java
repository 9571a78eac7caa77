/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView, after the same offline
 * dialog and ad counter steps that the other screens run; onRestart shows the app-open ad when the
 * user returns.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PrivacyBackClickListener;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;

import config.AdConfig;

import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_privacy_policy);

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;
        adConfig = new AdConfig(DJ_PrivacyActivity.this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(DJ_PrivacyActivity.this);
        }

        // The interstitial shows when the shared InterstitialAdHelper.adErrorCount equals the
        // parsed Extra_Id; otherwise the count goes up by one.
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


        webView = findViewById(R.id.webview);

        webView.loadUrl("file:///android_asset/privacyPolicy.html");

        findViewById(R.id.btnBack).setOnClickListener(new PrivacyBackClickListener(DJ_PrivacyActivity.this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // This is reached only after the activity was stopped, not on first creation.
        appOpenAdManager.showAd();
    }
}
