/*
 * Handles an AdMob native-ad failure in the chain started by FacebookBannerListener: it hides the
 * AdMob template and asks MoPub for a native banner. The context and MoPub id come from its owner.
 * MopubFallbackListener later reaches the owner's container through this object to show the MoPub
 * ad or the fallback view.
 */
package ads;

import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;
import java.util.HashMap;
import com.google.android.gms.ads.AdListener;

public class AdmobFallbackListener extends AdListener {
    /**
     * The Facebook listener that started the AdMob attempt; its context, config and container are
     * reused for the MoPub step.
     */
    public final FacebookBannerListener owner;
    /**
     * Small template from the AdMob layout, hidden on failure because no ad will be bound to it.
     */
    public final TemplateView templateView;

    public AdmobFallbackListener(FacebookBannerListener owner, TemplateView templateView) {
        this.owner = owner;
        this.templateView = templateView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        templateView.setVisibility(View.GONE);
        //Mopub
        MoPubNative.MoPubNativeNetworkListener mopubNetworkListener = new MopubFallbackListener(this, null);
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

        // The renderer, asset and extras setup matches the MoPub branch of AdSequenceLoader, so
        // MoPub ads use the same layouts on every path.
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
        // Extras go in before makeRequest so that this request carries the native_banner flag.
        moPubNative.setLocalExtras(extras);
        moPubNative.makeRequest(requestParameters);
    }
}
