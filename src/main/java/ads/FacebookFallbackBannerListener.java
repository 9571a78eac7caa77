/*
 * Handles a Facebook native banner whose owner is FacebookFallbackListener, the AdMob failure
 * listener of sequence 2. Context, config, container and colours are read from that owner at
 * callback time. A load renders the stored banner into the owner's container. An error asks MoPub
 * for a native banner through MopubFallbackBannerListener, which shows the MoPub ad or the
 * fallback view. Clicks and impressions update the same InterstitialAdHelper counters as the other
 * Facebook listeners.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;
import java.util.HashMap;

public class FacebookFallbackBannerListener implements NativeAdListener {
    /**
     * Supplies context, config, container and attributes. MopubFallbackBannerListener also reaches
     * the container through this reference.
     */
    public final FacebookFallbackListener owner;
    /**
     * The banner to render once it loads.
     */
    public final NativeBannerAd ad;

    public FacebookFallbackBannerListener(FacebookFallbackListener owner, NativeBannerAd ad) {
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

        MoPubNative.MoPubNativeNetworkListener mopubNetworkListener = new MopubFallbackBannerListener(this, null);
        MoPubNative moPubNative = new MoPubNative(owner.context, owner.config.getMo_Native_Id(), mopubNetworkListener);

        //FB Renderer
        final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ads_mopub_native_ad_layout_facebook_small)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.LL_MainAddArea1)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build());

        // The renderer, asset and extras setup matches the other MoPub requests in the chain, so
        // MoPub ads use the same layouts.
        moPubNative.registerAdRenderer(facebookAdRenderer);
        //Renderer
        final ViewBinder binder = new ViewBinder.Builder(R.layout.ads_mopub_banner_ad_layout)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .build();

        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(binder);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        EnumSet<RequestParameters.NativeAdAsset> assets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(assets)
                .build();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("native_banner", true);
        // Set before makeRequest so that this request carries the native_banner flag.
        moPubNative.setLocalExtras(extras);
        moPubNative.makeRequest(requestParameters);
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
            // The 5-pixel padding is set on the owner's container and stays there after this
            // banner is replaced.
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
