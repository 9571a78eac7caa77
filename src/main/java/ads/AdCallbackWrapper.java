package ads;

import com.google.android.gms.ads.AdError;

import fullscreen.FullScreenCallback;

/**
 * Passes full-screen events to an optional delegate first, then updates the manager's showing
 * state.
 */
public class AdCallbackWrapper extends FullScreenCallback {

  public final AppOpenAdManager manager;
  public final FullScreenCallback delegate;

  public AdCallbackWrapper(AppOpenAdManager manager, FullScreenCallback delegate) {
    super(1);
    this.manager = manager;
    this.delegate = delegate;
  }

  @Override
  public void onAdDismissed() {

    if (this.delegate != null) {
      this.delegate.onAdDismissed();
    }

    // Clearing the ad and reloading means the next showAd finds a fresh ad, not the one just
    // dismissed.
    this.manager.isShowing = false;
    this.manager.appOpenAd = null;
    this.manager.loadAd();
  }

  @Override
  public void onAdFailedToShow(AdError adError) {

    if (this.delegate != null) {
      this.delegate.onAdFailedToShow(adError);
    }

    // The ad that failed is dropped and a fresh one is asked for, as after a dismissal.
    this.manager.isShowing = false;
    this.manager.appOpenAd = null;
    this.manager.loadAd();
  }

  @Override
  public void onAdShown() {

    if (this.delegate != null) {
      this.delegate.onAdShown();
    }

    this.manager.isShowing = true;
  }
}
