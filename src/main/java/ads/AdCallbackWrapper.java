/*
 * Forwards each full-screen event of an app open ad to an optional delegate, then updates the
 * AppOpenAdManager that created it. A successful show sets isShowing, which stops showAd from
 * starting a second show, and a dismissal or show failure clears the ad and preloads the next one.
 */
package ads;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallbackWrapper extends FullScreenContentCallback {

  public final AppOpenAdManager manager;
  public final FullScreenContentCallback delegate;

  public AdCallbackWrapper(AppOpenAdManager manager, FullScreenContentCallback delegate) {
    this.manager = manager;
    this.delegate = delegate;
  }

  @Override
  public void onAdDismissedFullScreenContent() {

    // The delegate runs first, so it still sees isShowing as true and the old appOpenAd.
    if (this.delegate != null) {
      this.delegate.onAdDismissedFullScreenContent();
    }

    this.manager.isShowing = false;
    this.manager.appOpenAd = null;
    // appOpenAd has to be null before this call; otherwise isAdAvailable would still report the
    // spent ad and loadAd would return without loading.
    this.manager.loadAd();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {

    if (this.delegate != null) {
      this.delegate.onAdFailedToShowFullScreenContent(adError);
    }

    // The ad that failed is dropped and a fresh one is asked for, as after a dismissal.
    this.manager.isShowing = false;
    this.manager.appOpenAd = null;
    this.manager.loadAd();
  }

  @Override
  public void onAdShowedFullScreenContent() {

    if (this.delegate != null) {
      this.delegate.onAdShowedFullScreenContent();
    }

    this.manager.isShowing = true;
  }
}
