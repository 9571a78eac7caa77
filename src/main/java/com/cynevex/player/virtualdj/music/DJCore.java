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

import com.cynevex.player.virtualdj.music.DJ_Songmeta.DJ_SongInfo;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SplashScreen;

import converter.JsonConverterFactory;

import http.HttpClient;

import java.util.concurrent.TimeUnit;

import json.JsonParser;
import json.JsonParserBuilder;

import rest.StartAppLoadListener;

/**
 * Registered both for activity callbacks and as a process lifecycle observer. Every activity
 * callback here is empty, so all the work happens in the annotated ON_PAUSE handler.
 */
public class DJCore extends BaseApplication  implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  public AppOpenAdManager appComponent;

  public DJCore() {
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.registerActivityLifecycleCallbacks(this);
    // The annotated handlers below are reached through DJCore_LifecycleAdapter, which dispatches
    // ON_RESUME and ON_PAUSE.
    ProcessLifecycleOwner.i.f.a(this);
    AppInit.init(this);
    appComponent = new AppOpenAdManager(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void appInResumeState() {
  }

  // Sends the ad counters through three separate API clients, then resets the counters.
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void appInPauseState() {
    int errorCount = InterstitialAdHelper.adErrorCount;
    // The native-ad report always sends "0" for both counts, not live counters.
    String nativeClicks = String.valueOf(0);
    String nativeImpressions = String.valueOf(0);
    DJ_SongInfo songInfo = DJ_SplashScreen.songInfo;
    JsonParserBuilder nativeSpec = new JsonParserBuilder();
    nativeSpec.lenient = true;
    JsonParser nativeFormat = nativeSpec.create();
    HttpClient.Builder nativeBuilder = new HttpClient.Builder();
    nativeBuilder.readTimeout(60, TimeUnit.SECONDS);
    nativeBuilder.connectTimeout(60, TimeUnit.SECONDS);
    HttpClient nativeClient = new HttpClient(nativeBuilder);
    try {
      // The base URL is decrypted again before each client. On failure the exception is only
      // printed and the previous baseUrl stays in place. If baseUrl was never set, trim() below
      // throws NullPointerException.
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    StartAppLoadListener.Builder nativeRetrofit = new StartAppLoadListener.Builder();
    nativeRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    JsonConverterFactory nativeFactory = new JsonConverterFactory(nativeFormat);
    nativeRetrofit.converterFactories.add(nativeFactory);
    nativeRetrofit.httpClient = nativeClient;
    AdStatsApi nativeApi = nativeRetrofit.build().create(AdStatsApi.class);
    errorCount = InterstitialAdHelper.adErrorCount;
    // enqueue is asynchronous, so this returns before the request completes. Each counter was
    // already copied into a string, so the reset at the end does not change what is sent.
    nativeApi.postNativeAdClick("12", nativeClicks, nativeImpressions).enqueue(new NativeAdClickCallback());

    // These are read before the reset at the end, so this batch carries the counts gathered since
    // the last pause.
    String videoClicks = String.valueOf(InterstitialAdHelper.clickCount);
    String videoImpressions = String.valueOf(InterstitialAdHelper.impressionCount);
    JsonParserBuilder videoSpec = new JsonParserBuilder();
    videoSpec.lenient = true;
    JsonParser videoFormat = videoSpec.create();
    HttpClient.Builder videoBuilder = new HttpClient.Builder();
    videoBuilder.readTimeout(60, TimeUnit.SECONDS);
    videoBuilder.connectTimeout(60, TimeUnit.SECONDS);
    HttpClient videoClient = new HttpClient(videoBuilder);
    try {
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    StartAppLoadListener.Builder videoRetrofit = new StartAppLoadListener.Builder();
    videoRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    JsonConverterFactory videoFactory = new JsonConverterFactory(videoFormat);
    videoRetrofit.converterFactories.add(videoFactory);
    videoRetrofit.httpClient = videoClient;
    AdStatsApi videoApi = videoRetrofit.build().create(AdStatsApi.class);
    errorCount = InterstitialAdHelper.adErrorCount;
    videoApi.postVideoAdClick("12", videoClicks, videoImpressions).enqueue(new VideoAdClickCallback());

    // The app-open report reuses dismissCount and requestCount from InterstitialAdHelper.
    String appOpenDismisses = String.valueOf(InterstitialAdHelper.dismissCount);
    String appOpenRequests = String.valueOf(InterstitialAdHelper.requestCount);
    JsonParserBuilder appOpenSpec = new JsonParserBuilder();
    appOpenSpec.lenient = true;
    JsonParser appOpenFormat = appOpenSpec.create();
    HttpClient.Builder appOpenBuilder = new HttpClient.Builder();
    appOpenBuilder.readTimeout(60, TimeUnit.SECONDS);
    appOpenBuilder.connectTimeout(60, TimeUnit.SECONDS);
    HttpClient appOpenClient = new HttpClient(appOpenBuilder);
    try {
      DJ_SplashScreen.baseUrl = new String(DJ_SplashScreen.songInfo.decryptHex("928DF7A6C42B6A8E6AD556F24CFCA7BDD8C1C1D37687372DC2F3CDFC948F1675D554E7E2E09A9A8C6BCEE9CE1A1D2C3D"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    StartAppLoadListener.Builder appOpenRetrofit = new StartAppLoadListener.Builder();
    appOpenRetrofit.baseUrl(DJ_SplashScreen.baseUrl.trim());
    JsonConverterFactory appOpenFactory = new JsonConverterFactory(appOpenFormat);
    appOpenRetrofit.converterFactories.add(appOpenFactory);
    appOpenRetrofit.httpClient = appOpenClient;
    AdStatsApi appOpenApi = appOpenRetrofit.build().create(AdStatsApi.class);
    errorCount = InterstitialAdHelper.adErrorCount;
    appOpenApi.postAppOpenAdClick("12", appOpenDismisses, appOpenRequests).enqueue(new AppOpenAdClickCallback());


    // Runs once all three requests are queued, whatever their outcome. A failed send loses these
    // counts. adErrorCount is not reset here.
    InterstitialAdHelper.clickCount = 0;
    InterstitialAdHelper.impressionCount = 0;
    InterstitialAdHelper.dismissCount = 0;
    InterstitialAdHelper.requestCount = 0;

  }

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
