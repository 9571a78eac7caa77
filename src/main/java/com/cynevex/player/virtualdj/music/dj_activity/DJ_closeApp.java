/*
 * Exit screen with three buttons: Continue and Close App both call finishAffinity, and Rate opens
 * this package's Play Store page. onCreate binds every button to this activity's onClick, takes
 * the app-open ad manager held by the application object and warns when offline. When the ad
 * status is "1", it advances a static interstitial counter and loads a native ad. onRestart shows
 * the app-open ad whenever the user comes back here.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_trendingapp.DJ_Ads_Api_Class;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;
import config.AdConfig;
import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_closeApp extends DJ_Ads_Api_Class implements View.OnClickListener {
    public TextView rateButton;
    public TextView continueButton;
    public TextView closeAppButton;
    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnContinue) {
            // finishAffinity finishes this activity and every activity beneath it in the task that
            // shares its affinity.
            finishAffinity();
        } else if (id == R.id.btnRate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            intent.setPackage("com.android.vending");
            // NO_HISTORY keeps the store page out of the history once it is left, and NEW_TASK
            // with MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        } else if (id == R.id.closeApp) {
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_close_app_activity);
        rateButton = findViewById(R.id.btnRate);
        continueButton = findViewById(R.id.btnContinue);
        closeAppButton = findViewById(R.id.closeApp);
        rateButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        closeAppButton.setOnClickListener(this);

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;

        adConfig = new AdConfig(this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(this);
        }

        if (adConfig.getAdd_Status().equals("1")) {
            // The counter is static and shared with the main screen. With Extra_Id "2" it goes
            // from 0 to 1 to 2 over two visits, and the third visit resets it to 0 and shows the
            // interstitial. A non-numeric Extra_Id makes parseInt throw.
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                InterstitialAdHelper.setFailStatus(this);
                InterstitialAdHelper.showInterstitial(this);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }
            FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer2);
            AdSequenceLoader.loadSequenceAd(this, nativeAdContainer);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        appOpenAdManager.showAd();
    }
}
