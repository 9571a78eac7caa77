/*
 * Receives the Facebook native-banner callbacks for sequence 1 of AdSequenceLoader. A successful
 * load renders the stored banner into the container. A failure starts an AdMob native request: its
 * success shows the small template, and its failure goes to AdmobFallbackListener, which moves on
 * to MoPub. The context, container, config, banner and colours are kept as public fields so that
 * later steps reach them through this object, and clicks and impressions raise counters in
 * InterstitialAdHelper.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzvi;

import java.util.Objects;

import ads.internal.AdRequestParamsBuilder;
import ads.internal.AdRequestParams;
import ads.internal.AdRequestFactory;
import ads.internal.AdServiceClient;
import ads.internal.NativeAdLoaderBuilder;
import ads.internal.AdsSdkProvider;
import config.AdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import util.ErrorLogger;

public class FacebookBannerListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    public final AdConfig config;
    /**
     * The banner this listener was registered on; onAdLoaded renders this instance, not the Ad
     * argument.
     */
    public final NativeBannerAd ad;
    /**
     * Colours applied when the banner is rendered.
     */
    public final NativeAdViewAttributes attributes;

    public FacebookBannerListener(Context context, ViewGroup container, AdConfig config, NativeBannerAd ad, NativeAdViewAttributes attributes) {
        this.context = context;
        this.container = container;
        this.config = config;
        this.ad = ad;
        this.attributes = attributes;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        try {
            // Inflated against the container for layout params but not attached; the view joins
            // the container only when an AdMob ad loads.
            final View view = LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, container, false);
            final TemplateView templateSmall = view.findViewById(R.id.my_template_small);
            final TemplateView templateLarge = view.findViewById(R.id.my_template_large);
            templateLarge.setVisibility(View.GONE);
            templateSmall.setVisibility(View.GONE);
            String id = config.getAM_Native();
            // Throws on a null context. The outer catch then prints the trace, no AdMob request is
            // made, and the container keeps its current content.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            AdServiceClient adServiceClient = AdsSdkProvider.instance.adServiceClient;
            zzanf adapterCreator = new zzanf();
            // A missing shared client throws here and ends in the outer catch the same way.
            Objects.requireNonNull(adServiceClient);
            NativeAdLoaderBuilder adLoaderFactory = new NativeAdLoaderBuilder(adServiceClient, context, id, adapterCreator, 1);
            tu loaderBuilder = (tu) adLoaderFactory.build(context, false);
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // Success swaps the container's content for the inflated layout, then shows
                    // the small template with a new TemplateStyles and binds the ad.
                    TemplateStyles styles = new TemplateStyles();
                    container.removeAllViews();
                    container.addView(view);
                    templateSmall.setVisibility(View.VISIBLE);
                    templateSmall.setStyles(styles);
                    templateSmall.setNativeAd(nativeAd);
                }
            };
            try {
                // A RemoteException is swallowed without a log, leaving this listener unattached.
                loaderBuilder.m9(new zzahh(listener));
            } catch (RemoteException e) {
            }
            // Given this listener so that the MoPub step can use its context, config and
            // container.
            AdListener adListener = new AdmobFallbackListener(this, templateSmall);
            try {
                loaderBuilder.v5(new zzvi(adListener));
            } catch (RemoteException e) {
            }
            AdLoader adLoader = null;
            try {
                // If this throws, adLoader stays null and the request call below fails into the
                // outer catch, so no AdMob request goes out.
                adLoader = new AdLoader(context, loaderBuilder.y8());
            } catch (RemoteException e) {
                ErrorLogger.logError("Failed to build AdLoader.", e);
            }
            // Test devices are the only setting put into these request parameters.
            AdRequestParamsBuilder paramsBuilder = new AdRequestParamsBuilder();
            paramsBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            paramsBuilder.testDevices.add("F693B7F3C70F9F18CC8C32E6B3CE1AF1");
            AdRequestParams requestParams = new AdRequestParams(paramsBuilder);
            try {
                adLoader.loader.T5(AdRequestFactory.createRequest(adLoader.context, requestParams));
            } catch (RemoteException e) {
                ErrorLogger.logError("Failed to load ad.", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad loaded
        try {
            // this.ad is needed because the parameter named ad shadows the field. HEIGHT_50
            // selects the banner size, and attributes supply the colours.
            View adView = NativeBannerAdView.render(context, this.ad, NativeBannerAdView.Type.HEIGHT_50, attributes);
            Log.e("Native Ad", "Loaded");
            Log.e("NativeAds", "Loaded - FB");
            // Old content such as the fallback view is removed first. The 5-pixel padding on each
            // side is set on the container itself, so it stays after this banner is replaced.
            container.removeAllViews();
            container.setPadding(5, 5, 5, 5);
            container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each click raises the static InterstitialAdHelper.dismissCount, which the other Facebook
     * listeners raise as well.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        InterstitialAdHelper.dismissCount++;
    }

    /**
     * Each impression raises the static InterstitialAdHelper.requestCount.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        InterstitialAdHelper.requestCount++;
    }
}
