/*
 * Handles the Facebook native banner that MopubNativeListener requests after a MoPub failure in
 * sequence 3. A load renders the stored banner into the MoPub listener's container. An error
 * builds an AdMob native request: its success goes to TemplateAdLoadedCallback, and its failure
 * goes to TemplateAdFailedCallback, which ends the chain with the fallback view. Context,
 * container, config and colours come from the owner, and both AdMob callbacks reach them through
 * this object.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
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
import com.google.android.gms.ads.AdLoader;
import util.ErrorLogger;

public class FacebookRetryListener implements NativeAdListener {
    /**
     * The MoPub listener that asked for this banner; it holds the context, container, config and
     * attributes used here.
     */
    public final MopubNativeListener owner;
    /**
     * The banner to render once it loads.
     */
    public final NativeBannerAd ad;

    public FacebookRetryListener(MopubNativeListener owner, NativeBannerAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load

        try {
            // Inflated against the owner's container for layout params but not attached;
            // TemplateAdLoadedCallback adds it only on success.
            final View view = LayoutInflater.from(owner.context).inflate(R.layout.gnt_small_template_view, owner.container, false);
            final TemplateView templateSmall = view.findViewById(R.id.my_template_small);
            final TemplateView templateLarge = view.findViewById(R.id.my_template_large);
            templateLarge.setVisibility(View.GONE);
            templateSmall.setVisibility(View.GONE);
            Context context = owner.context;
            String id = owner.config.getAM_Native();
            // Throws on a null context. The outer catch then prints the trace and no AdMob request
            // is made.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            AdServiceClient adServiceClient = AdsSdkProvider.instance.adServiceClient;
            zzanf adapterCreator = new zzanf();
            // A missing shared client throws here and ends in the outer catch.
            Objects.requireNonNull(adServiceClient);
            NativeAdLoaderBuilder adLoaderFactory = new NativeAdLoaderBuilder(adServiceClient, context, id, adapterCreator, 1);
            tu loaderBuilder = (tu) adLoaderFactory.build(context, false);
            // Gets the inflated layout and the small template so that it can swap them into the
            // container on success.
            TemplateAdLoadedCallback listener = new TemplateAdLoadedCallback(this, view, templateSmall);
            try {
                // A RemoteException is swallowed without a log, leaving the success callback
                // unattached.
                loaderBuilder.m9(new zzahh(listener));
            } catch (RemoteException e) {
            }
            // On failure this callback hides the small template and puts the fallback view back.
            TemplateAdFailedCallback adListener = new TemplateAdFailedCallback(this, templateSmall);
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
            // Both fixed strings must be in paramsBuilder.testDevices before the parameters are built.
            AdRequestParamsBuilder paramsBuilder = new AdRequestParamsBuilder();
            paramsBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            paramsBuilder.testDevices.add("F693B7F3C70F9F18CC8C32E6B3CE1AF1");
            AdRequestParams requestParams = new AdRequestParams(paramsBuilder);
            try {
                // The request is built with the loader's own context field.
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
            // Renders this.ad, because the parameter named ad shadows the field, using the owner's
            // colours at HEIGHT_50.
            View adView = NativeBannerAdView.render(owner.context, this.ad, NativeBannerAdView.Type.HEIGHT_50, owner.attributes);
            Log.e("Native Ad", "Loaded");
            Log.e("NativeAds", "Loaded - FB");
            // The 5-pixel padding is set on the owner's container and stays after this banner is
            // replaced.
            owner.container.removeAllViews();
            owner.container.setPadding(5, 5, 5, 5);
            owner.container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A click raises the static InterstitialAdHelper.dismissCount.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        InterstitialAdHelper.dismissCount++;
    }

    /**
     * An impression raises the static InterstitialAdHelper.requestCount.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        InterstitialAdHelper.requestCount++;
    }
}
