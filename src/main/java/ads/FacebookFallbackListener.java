/*
 * The constructor used picks the role. The no-argument constructor leaves every field null and
 * suits only the Facebook interstitial callbacks. The five-argument constructor supplies the view
 * and config that onAdFailedToLoad needs. In both roles the shared state is AdManager's static
 * fields, which the other listeners in this package also read and write. A dismissed Facebook
 * interstitial reloads ads for the next show.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import config.AdConfig;

import java.util.Objects;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Facebook interstitial listener. On error it falls back to AdMob, and that loader's failures go
 * to UnityAdsInterstitialCallback.
 * Also the failure step after AdMob in sequence "2". It hides the small template and requests a
 * Facebook banner, whose own failure moves on to MoPub.
 */
public class FacebookFallbackListener extends AdListener implements InterstitialAdListener {
    /**
     * These fields are read only in onAdFailedToLoad. An instance used as an AdMob listener must
     * come from the five-argument constructor.
     */
    public final TemplateView templateSmall;
    public final Context context;
    public final AdConfig config;
    public final ViewGroup container;
    public final NativeAdViewAttributes attributes;

    public FacebookFallbackListener() {
        this(null, null, null, null, null);
    }

    public FacebookFallbackListener(TemplateView templateSmall, Context context, AdConfig config, ViewGroup container, NativeAdViewAttributes attributes) {

        this.templateSmall = templateSmall;
        this.context = context;
        this.config = config;
        this.container = container;
        this.attributes = attributes;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        templateSmall.setVisibility(View.GONE);
        //FB
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, config.getFB_Native_Banner());
        // The banner listener receives this object, which gives it access to the template,
        // context, config, container and attributes stored here.
        NativeAdListener listener = new FacebookFallbackBannerListener(this, nativeBannerAd);
        // The listener is attached through the load config before the load starts.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Unless lastResult is "Fail", ads are loaded again with the same lastResult value.
        // lastResult must not be null, or equals throws NullPointerException.
        if (!AdManager.lastResult.equals("Fail")) {
            AdManager.loadAds(AdManager.appContext, AdManager.lastResult);
            Objects.requireNonNull(AdManager.callback);
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // If creating the AdMob interstitial throws, the error is printed. adMobInterstitial
            // then keeps whatever it held before, and the second try block catches any error from
            // loading it.
            AdManager.adConfig = new AdConfig(AdManager.appContext);
            AdManager.adMobInterstitial = new InterstitialAd(AdManager.appContext);
            AdManager.adMobInterstitial.setAdUnitId(AdManager.adConfig.getAM_Inter());

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The request registers one fixed device id as a test device. AdMob serves test ads to
        // that device.
        requestBuilder.params.testDevices.add("F6D09C4C47AA2186B3473B614E262582");
        AdRequest adRequest = new AdRequest(requestBuilder);

        try {
            AdManager.adMobInterstitial.loadAd(adRequest);
            AdManager.adMobInterstitial.setAdListener(new UnityAdsInterstitialCallback());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load sets the shared AdManager.adsAvailable flag to false, the same value
        // the failure ends of these chains set.
        AdManager.adsAvailable = false;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
