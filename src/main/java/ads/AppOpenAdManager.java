/*
 * Keeps one app open ad loaded and fresh, and shows it on the activity that resumed last. The
 * constructor reads the ad unit id, builds one reusable request and registers the manager for
 * activity lifecycle callbacks, which keep currentActivity up to date. loadAd builds a loader
 * through the SDK's internal classes and hands it this manager and the unit id. When a load
 * succeeds, onAppOpenAdLoaded stores the ad and its load time. showAd installs an
 * AdCallbackWrapper and shows the ad; the wrapper writes isShowing and appOpenAd back here and
 * calls loadAd after a dismissal or a failure.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.cynevex.player.virtualdj.music.DJCore;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvx;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import ads.internal.AdLoaderBuilder;
import ads.internal.AppOpenAdWrapper;
import ads.internal.AdRequestParams;
import ads.internal.AdRequestFactory;
import ads.internal.AdServiceClient;
import ads.internal.AdsSdkProvider;
import config.AdConfig;
import com.google.android.gms.ads.FullScreenContentCallback;
import util.ErrorLogger;

public class AppOpenAdManager extends AppOpenAd.AppOpenAdLoadCallback
    implements Application.ActivityLifecycleCallbacks {

  public final AdRequest adRequest;
  public final long adExpiryMillis;
  public final int orientation;
  public final String adUnitId;
  /**
   * Null until a load succeeds. AdCallbackWrapper sets it back to null after each dismissal or
   * show failure.
   */
  public AppOpenAd appOpenAd = null;
  public Activity currentActivity;
  public final DJCore application;
  /**
   * Written by AdCallbackWrapper: true once an ad is on screen, false after a dismissal or a show
   * failure.
   */
  public boolean isShowing = false;
  /**
   * Load time from System.currentTimeMillis. It is read only while appOpenAd is non-null.
   */
  public long lastLoadTime = 0;



  public AppOpenAdManager(DJCore application) {

    AdConfig adConfig = new AdConfig(application.getApplicationContext());

    this.application = application;
    this.adUnitId = adConfig.getAM_App_Open();
    this.orientation = Configuration.ORIENTATION_PORTRAIT;
    // Four hours in milliseconds: 60 × 60 × 4 × 1000 = 14,400,000.
    this.adExpiryMillis = 60L * 60L * 4L * 1000L;

    AdRequest.Builder requestBuilder = new AdRequest.Builder();
    // Built once here and reused by every loadAd call.
    adRequest = new AdRequest(requestBuilder);

    // Registration starts the lifecycle callbacks that track currentActivity. It happens last,
    // after every field is set.
    this.application.registerActivityLifecycleCallbacks(this);
  }

  public final void loadAd() {
    // A loaded ad that has not expired makes this a no-op. A missing or expired ad falls through
    // to a new request.
    if (isAdAvailable()) {
      return;
    }

    DJCore context = application;
    String adUnitId = this.adUnitId;
    AdRequest adRequest = this.adRequest;
    int screenOrientation = orientation;

    // checkNotNull throws NullPointerException with these messages before any request is built.
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
    Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");

    AdRequestParams adRequestParams = adRequest.params;
    zzanf requestInfo = new zzanf();

    // A RemoteException from any call below is logged and the load is dropped. The next attempt
    // comes only from a later showAd or AdCallbackWrapper call.
    try {
      zzvs size = zzvs.g();
      AdServiceClient adServiceClient = AdsSdkProvider.instance.adServiceClient;
      Objects.requireNonNull(adServiceClient);
      AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(adServiceClient, context, size, adUnitId, requestInfo, 1);

      // The built client gets the orientation first, then an object made from this manager and the
      // unit id, and last the request created from adRequest's params.
      wu client = (wu) adLoaderBuilder.build(context, false);
      client.a8(new zzvx(screenOrientation));
      client.O2(new zzsg(this, adUnitId));
      client.k7(AdRequestFactory.createRequest(context, adRequestParams));
    } catch (RemoteException e) {
      ErrorLogger.logError("#007 Could not call remote method.", e);
    }
  }

  @Override
  public void onAppOpenAdLoaded(AppOpenAd ad) {
    // The timestamp lets isAdAvailable measure the ad's age. An ad loaded at time t is still
    // available at exactly t + 14,400,000 ms, because the check is strictly greater than. One
    // millisecond later it is expired.
    this.appOpenAd = ad;
    this.lastLoadTime = System.currentTimeMillis();
  }

  // An ad counts as available while it is loaded and younger than adExpiryMillis.
  public final boolean isAdAvailable() {
    return appOpenAd != null && !((System.currentTimeMillis() - lastLoadTime) > adExpiryMillis);
  }

  public void showAd() {
    // This relies on AdCallbackWrapper setting isShowing when the ad appears.
    if (isShowing) {
      Log.e("DJ_AOM", "Can't show the ad: Already showing the ad");
      return;
    }

    // With no usable ad, this call only starts a load and shows nothing. The caller has to call
    // showAd again later.
    if (!isAdAvailable()) {
      loadAd();
      return;
    }

    // There is no outside delegate, so the wrapper only updates this manager.
    FullScreenContentCallback delegate = null;
    AdCallbackWrapper wrapper = new AdCallbackWrapper(this, delegate);

    // The loaded ad must be the SDK's AppOpenAdWrapper type, or this cast throws
    // ClassCastException.
    AppOpenAdWrapper appOpenAdWrapper = (AppOpenAdWrapper) this.appOpenAd;
    // The wrapper is attached before show, so the show, dismiss and failure events all reach it.
    appOpenAdWrapper.callbackHolder.contentCallback = wrapper;
    try {
      // currentActivity is the last resumed activity, null if none has resumed yet or it is gone.
      appOpenAdWrapper.remote.show(ObjectWrapper.wrap(this.currentActivity), appOpenAdWrapper.callbackHolder);
    } catch (RemoteException e) {
      ErrorLogger.logError("#007 Could not call remote method.", e);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // The reference is cleared only when the tracked activity itself is destroyed. Destroying any
    // other activity leaves currentActivity as it is.
    if (activity == this.currentActivity) {
      this.currentActivity = null;
    }
  }
}
