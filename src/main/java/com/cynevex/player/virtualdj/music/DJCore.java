/*
 * Application class that wires itself into activity callbacks and the process lifecycle, runs
 * AppInit, and sets the shared base URL before creating the app-open ad manager. When the whole
 * app goes to the background, appInPauseState builds three Retrofit clients against the decrypted
 * server address. It posts native, video and app-open ad figures through them asynchronously, then
 * zeroes the static counters in InterstitialAdHelper. The activity callbacks are all empty; only
 * the process lifecycle events do work.
 */
package com.cynevex.player.virtualdj.music;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import api.AdStatsApi;

import base.AppInit;
import base.BaseApplication;

import callbacks.AppOpenAdClickCallback;
import callbacks.NativeAdClickCallback;
import callbacks.VideoAdClickCallback;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_SplashScreen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DJCore extends BaseApplication  implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  /**
   * Created once in onCreate, after the base URL has been set.
   */
  public AppOpenAdManager appOpenAdManager;

  public DJCore() {
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registers itself for per-activity events, though every activity callback below does nothing.
    this.registerActivityLifecycleCallbacks(this);
    // ProcessLifecycleOwner sends ON_RESUME and ON_PAUSE for the app as a whole, not for each
    // activity, so the pause handler runs when the last visible activity goes away.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    AppInit.init(this);
    // Seeds the shared static baseUrl from resources, so it has a value if a later decryption
    // fails.
    DJ_SplashScreen.baseUrl = getString(R.string.base_url);
    appOpenAdManager = new AppOpenAdManager(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void appInResumeState() {
  }

  // Sends the ad counters through three separate API clients, then resets the counters.
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void appInPauseState() {
    // Native clicks and impressions are sent as the fixed text "0", not read from any counter.
    String nativeClicks = "0";
    String nativeImpressions = "0";
    // Lenient Gson accepts loosely formatted JSON replies; the same builder steps are repeated for
    // each of the three clients.
    GsonBuilder nativeSpec = new GsonBuilder();
    nativeSpec.setLenient();
    Gson nativeFormat = nativeSpec.create();
    OkHttpClient.Builder nativeBuilder = new OkHttpClient.Builder();
    // Read and connect timeouts are both 60 seconds.
    nativeBuilder.readTimeout(60, TimeUnit.SECONDS);
    nativeBuilder.connectTimeout(60, TimeUnit.SECONDS);
    OkHttpClient nativeClient = nativeBuilder.build();
    try {
      // The base URL is decrypted again before each client. On failure the exception is only
      // printed and the previous baseUrl (the base_url setting from onCreate) stays in place.
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Retrofit.Builder nativeRetrofit = new Retrofit.Builder();
    // Trimming drops surrounding whitespace or padding left in the decrypted text before Retrofit
    // parses the URL.
    nativeRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    GsonConverterFactory nativeFactory = GsonConverterFactory.create(nativeFormat);
    nativeRetrofit.addConverterFactory(nativeFactory);
    nativeRetrofit.client(nativeClient);
    AdStatsApi nativeApi = nativeRetrofit.build().create(AdStatsApi.class);
    // enqueue runs the request on OkHttp's own threads, so this method returns at once and the
    // reply goes to the callback.
    nativeApi.postNativeAdClick("12", nativeClicks, nativeImpressions).enqueue(new NativeAdClickCallback());

    // The counters are turned into strings now, so resetting them at the end does not change what
    // the queued calls send.
    String videoClicks = String.valueOf(InterstitialAdHelper.clickCount);
    String videoImpressions = String.valueOf(InterstitialAdHelper.impressionCount);
    GsonBuilder videoSpec = new GsonBuilder();
    videoSpec.setLenient();
    Gson videoFormat = videoSpec.create();
    OkHttpClient.Builder videoBuilder = new OkHttpClient.Builder();
    videoBuilder.readTimeout(60, TimeUnit.SECONDS);
    videoBuilder.connectTimeout(60, TimeUnit.SECONDS);
    OkHttpClient videoClient = videoBuilder.build();
    try {
      // Decrypts the same constant as before, so this client gets the same address unless a
      // decryption fails.
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Retrofit.Builder videoRetrofit = new Retrofit.Builder();
    videoRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    GsonConverterFactory videoFactory = GsonConverterFactory.create(videoFormat);
    videoRetrofit.addConverterFactory(videoFactory);
    videoRetrofit.client(videoClient);
    AdStatsApi videoApi = videoRetrofit.build().create(AdStatsApi.class);
    videoApi.postVideoAdClick("12", videoClicks, videoImpressions).enqueue(new VideoAdClickCallback());

    // The app-open call sends InterstitialAdHelper's dismiss and request counts as its two
    // figures.
    String appOpenDismisses = String.valueOf(InterstitialAdHelper.dismissCount);
    String appOpenRequests = String.valueOf(InterstitialAdHelper.requestCount);
    GsonBuilder appOpenSpec = new GsonBuilder();
    appOpenSpec.setLenient();
    Gson appOpenFormat = appOpenSpec.create();
    OkHttpClient.Builder appOpenBuilder = new OkHttpClient.Builder();
    appOpenBuilder.readTimeout(60, TimeUnit.SECONDS);
    appOpenBuilder.connectTimeout(60, TimeUnit.SECONDS);
    OkHttpClient appOpenClient = appOpenBuilder.build();
    try {
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Retrofit.Builder appOpenRetrofit = new Retrofit.Builder();
    appOpenRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    GsonConverterFactory appOpenFactory = GsonConverterFactory.create(appOpenFormat);
    appOpenRetrofit.addConverterFactory(appOpenFactory);
    appOpenRetrofit.client(appOpenClient);
    AdStatsApi appOpenApi = appOpenRetrofit.build().create(AdStatsApi.class);
    appOpenApi.postAppOpenAdClick("12", appOpenDismisses, appOpenRequests).enqueue(new AppOpenAdClickCallback());


    // The counters are cleared without waiting for the calls to succeed, so a failed post loses
    // those counts.
    InterstitialAdHelper.clickCount = 0;
    InterstitialAdHelper.impressionCount = 0;
    InterstitialAdHelper.dismissCount = 0;
    InterstitialAdHelper.requestCount = 0;

  }

  /**
   * Empty; the class implements ActivityLifecycleCallbacks but reacts to no single activity.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }


}
