/*
 * Fills a caller's container with one native ad, choosing the first ad network from the sequence
 * value in AdConfig and passing failures down a chain of listener classes. Value "1" starts with a
 * Facebook native banner, then AdMob, then MoPub; "2" starts with AdMob and hands its failure to
 * FacebookFallbackListener; "3" starts with MoPub, then Facebook, then AdMob. Each branch first
 * puts the view from FallbackAdViewFactory into the container, and the chains put it back when
 * their last network fails. Later steps run from the listeners' callbacks, which receive the same
 * context, container, config and view attributes.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzvi;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;
import java.util.HashMap;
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

public class AdSequenceLoader {

    /**
     * context is read outside any try, so a null context throws to the caller. Any sequence value
     * other than 1, 2 or 3 leaves the container untouched.
     */
    public static void loadSequenceAd(final Context context, final ViewGroup container) {

        // Built once and passed to every listener that may render a Facebook banner, so retries
        // further down the chain use the same colours.
        final NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setTitleTextColor(context.getResources().getColor(R.color.colorPrimary))
                .setDescriptionTextColor(context.getResources().getColor(R.color.fcolor))
                .setButtonBorderColor(context.getResources().getColor(R.color.colorPrimary))
                .setButtonTextColor(context.getResources().getColor(R.color.white))
                .setButtonColor(context.getResources().getColor(R.color.colorPrimary));

        // This one AdConfig instance is handed along the chain, so every later step reads its ad
        // ids from it.
        AdConfig adConfig = new AdConfig(context);

        // getAd_Sequence is called again for each comparison. equalsIgnoreCase ignores only case,
        // so values such as " 1" or "01" match no branch. A null value throws here, outside every
        // try.
        if (adConfig.getAd_Sequence().equalsIgnoreCase("1")) {
            try {

                // The inner try keeps a failure to build or add the fallback view from stopping
                // the ad request below.
                try {
                    container.removeAllViews();
                    container.addView(new FallbackAdViewFactory().create(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // FbNative
                NativeBannerAd nativeBannerAd = new NativeBannerAd(context, adConfig.getFB_Native_Banner());
                // The listener keeps nativeBannerAd because its onAdLoaded renders that stored
                // instance, not the Ad it is given.
                NativeAdListener listener = new FacebookBannerListener(context, container, adConfig, nativeBannerAd, attributes);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
            } catch (Exception e) {
                    e.printStackTrace();
            }
        }

        if (adConfig.getAd_Sequence().equalsIgnoreCase("2")) {
            try {

                try {
                    container.removeAllViews();
                    container.addView(new FallbackAdViewFactory().create(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Admob
                final View view = LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, container, false);
                final TemplateView templateSmall = view.findViewById(R.id.my_template_small);
                final TemplateView templateLarge = view.findViewById(R.id.my_template_large);
                // Both templates start hidden; the success callback shows only the small one, and
                // the large one stays GONE.
                templateLarge.setVisibility(View.GONE);
                templateSmall.setVisibility(View.GONE);
                String id = adConfig.getAM_Native();
                AdServiceClient adServiceClient = AdsSdkProvider.instance.adServiceClient;
                zzanf adapterCreator = new zzanf();
                // Throws NullPointerException when the shared client is absent. The outer catch
                // then prints the trace and the fallback view stays.
                Objects.requireNonNull(adServiceClient);
                tu loaderBuilder = (tu) new NativeAdLoaderBuilder(adServiceClient, context, id, adapterCreator, 1).build(context, false);
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // On success the fallback view is replaced by the inflated layout, and a
                        // new TemplateStyles is applied before the ad is bound.
                        TemplateStyles styles = new TemplateStyles();
                        container.removeAllViews();
                        container.addView(view);
                        templateSmall.setVisibility(View.VISIBLE);
                        templateSmall.setStyles(styles);
                        templateSmall.setNativeAd(nativeAd);
                    }
                };
                // A RemoteException here is swallowed without a log, leaving the loaded-ad
                // listener unattached.
                try {
                    loaderBuilder.m9(new zzahh(listener));
                } catch (RemoteException e) {
                }
                // Attached through v5. Its onAdFailedToLoad(int) override moves the chain on to Facebook.
                AdListener adListener = new FacebookFallbackListener(templateSmall, context, adConfig, container,attributes);
                try {
                    loaderBuilder.v5(new zzvi(adListener));
                } catch (RemoteException e) {
                }
                // If building throws, adLoader stays null and the request call below fails into
                // the outer catch, so no AdMob request is sent.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(context, loaderBuilder.y8());
                } catch (RemoteException e) {
                    ErrorLogger.logError("Failed to build AdLoader.", e);
                }
                // Test devices are the only setting put into these request parameters.
                AdRequestParamsBuilder paramsBuilder = new AdRequestParamsBuilder();
                // Both fixed strings must be in paramsBuilder.testDevices before the parameters are built.
                paramsBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                paramsBuilder.testDevices.add("F693B7F3C70F9F18CC8C32E6B3CE1AF1");
                AdRequestParams requestParams = new AdRequestParams(paramsBuilder);
                try {
                    // The request is built with the loader's own context field, not with the
                    // method's context argument.
                    adLoader.loader.T5(AdRequestFactory.createRequest(adLoader.context, requestParams));
                } catch (RemoteException e) {
                    ErrorLogger.logError("Failed to load ad.", e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (adConfig.getAd_Sequence().equalsIgnoreCase("3")) {
            try {
                try {
                    container.removeAllViews();
                    container.addView(new FallbackAdViewFactory().create(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Mopub
                MoPubNative.MoPubNativeNetworkListener mopubNetworkListener = new MopubNativeListener(context, null, container, adConfig, attributes);

                MoPubNative moPubNative = new MoPubNative(context, adConfig.getMo_Native_Id(), mopubNetworkListener);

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

                // Both renderers bind the same title, text and icon ids. The Facebook binder also
                // maps AdChoices and the call to action, and reuses native_title for the
                // advertiser name.
                moPubNative.registerAdRenderer(facebookAdRenderer);
                //Renderer
                final ViewBinder binder = new ViewBinder.Builder(R.layout.ads_mopub_banner_ad_layout)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .build();

                final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(binder);
                moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
                // Only these four assets are requested, which are the fields the two binders map.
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

            } catch (Exception e) {
                    e.printStackTrace();
            }

        }
    }
}
