/*
 * An empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.cynevex.player.virtualdj.music.dj_trendingapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DJ_Ads_Api_Class extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
