/*
 * Receives the MoPub result for sequence 3 of AdSequenceLoader, where MoPub is asked first. A
 * loaded ad is turned into a view and shown in the container. A failure puts the fallback view
 * back and then requests a Facebook native banner through FacebookRetryListener, which can in turn
 * try AdMob. The context, container, config and colours kept here are read by that Facebook
 * listener and, through it, by the AdMob callbacks.
 */
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import config.AdConfig;

public class MopubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    public final Context context;
    public final ViewGroup container;
    public final AdConfig config;
    /**
     * Colours kept only for the Facebook banner rendered by FacebookRetryListener.
     */
    public final NativeAdViewAttributes attributes;

    public MopubNativeListener(Context context, MoPubNative.MoPubNativeNetworkListener o, ViewGroup container, AdConfig config, NativeAdViewAttributes attributes) {
        this.context = context;
        this.container = container;
        this.config = config;
        this.attributes = attributes;
    }

    @Override
    public void onNativeLoad(NativeAd ad) {
        Log.e("mopubNativeAds", "load" + ad.getBaseNativeAd());

        AdapterHelper adapterHelper = new AdapterHelper(context, 0,
                2);
        // The ad's view is built by AdapterHelper with no view to reuse and no parent.
        View view = adapterHelper.getAdView(null, null, ad,
                new ViewBinder.Builder(0).build());
        // Clears the ad's event listener, so this class gets no click or impression events for the
        // ad.
        ad.setMoPubNativeEventListener(null);
        // When the container exists, its content, usually the fallback view, is replaced by the
        // MoPub ad view.
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        } else {
            try {
                container.removeAllViews();
                container.addView(new FallbackAdViewFactory().create(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Log.e("mopubNativeAds", "error" + errorCode.getIntCode());
        // The fallback view is shown before the Facebook request, so it covers the wait. The inner
        // try lets the request go out even if showing it fails.
        try {
            container.removeAllViews();
            container.addView(new FallbackAdViewFactory().create(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //FB
        NativeBannerAd n = new NativeBannerAd(context, config.getFB_Native_Banner());
        // Set a listener to get notified on changes or when the user interact with the ad.
        NativeAdListener listener = new FacebookRetryListener(this, n);
        n.loadAd(n.buildLoadAdConfig().withAdListener(listener).build());
    }
}
