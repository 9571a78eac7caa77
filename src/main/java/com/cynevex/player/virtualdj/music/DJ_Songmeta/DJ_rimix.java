/*
 * On creation it builds an AdConfig, chooses a server address, creates a Retrofit client and asks
 * for ad settings with id 12. The reply goes to LoginResponseCallback. The address and config are
 * kept in static fields that stay in place across service instances.
 */
package com.cynevex.player.virtualdj.music.DJ_Songmeta;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.cynevex.player.virtualdj.music.R;

import ads.LoginResponseCallback;

import api.AdStatsApi;

import config.AdConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A service whose onCreate fetches the app's ad settings; it cannot be bound.
 */
public class DJ_rimix extends Service {
    /**
     * One static decryptor, made when the class loads and used by every onCreate.
     */
    public static DJ_SongInfo songInfo = new DJ_SongInfo();
    /**
     * Replaced on each onCreate with a config bound to the current service.
     */
    public static AdConfig adConfig;
    /**
     * Stays null until the first onCreate.
     */
    public static String baseUrl = null;

    public DJ_rimix() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Log.e("Service","Created");
        DJ_rimix.adConfig = new AdConfig(DJ_rimix.this);
        GsonBuilder spec = new GsonBuilder();
        spec.setLenient();
        Gson format = spec.create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // The server address setting is the value to keep when decryption fails.
        if (baseUrl == null) {
            baseUrl = getString(R.string.base_url);
        }
        try {
            // If decryption fails, baseUrl keeps its previous value.
            baseUrl = new String(songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // If both the resource lookup and decryption fail, this uses whatever value baseUrl
        // already held.
        retrofit.baseUrl(baseUrl.trim());
        GsonConverterFactory factory = GsonConverterFactory.create(format);
        retrofit.addConverterFactory(factory);
        retrofit.client(client);
        AdStatsApi api = retrofit.build().create(AdStatsApi.class);

        // Asynchronous request; onCreate returns before any settings arrive.
        api.fetchAdSettings(12).enqueue(new LoginResponseCallback());
    }

    @Override
    public void onDestroy(){
        Log.e("Service","Destroyed");
        super.onDestroy();
        // stopSelf runs after super.onDestroy, when the service is already being destroyed.
        stopSelf();
    }
}
