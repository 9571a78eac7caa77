/*
 * Screen with two actions. The back button calls onBackPressed, behaving as the system back key
 * would. The privacy row opens DJ_PrivacyActivity on top, so back from there returns here.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cynevex.player.virtualdj.music.R;

/**
 * Settings: opens the privacy policy; back returns.
 */
public class DJ_SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_settings);
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_privacy).setOnClickListener(v ->
                startActivity(new Intent(this, DJ_PrivacyActivity.class)));
    }
}
