/*
 * Receives the MoPub result at the end of sequence 1, after Facebook and AdMob have failed. It
 * reaches the context and container through AdmobFallbackListener's FacebookBannerListener owner.
 * A loaded ad is turned into a view and put into the container. A failure puts the fallback view
 * from FallbackAdViewFactory back, and no other network is asked.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MopubFallbackListener implements MoPubNative.MoPubNativeNetworkListener {
    /**
     * Used only to reach owner.owner's context and container.
     */
    public final AdmobFallbackListener owner;

    public MopubFallbackListener(AdmobFallbackListener owner, MoPubNative.MoPubNativeNetworkListener listener) {
        this.owner = owner;
    }

    @Override
    public void onNativeLoad(NativeAd ad) {
        Log.e("mopubNativeAds", "load" + ad.getBaseNativeAd());

        AdapterHelper adapterHelper = new AdapterHelper(owner.owner.context, 0,
                2);
        // The ad's view is built by AdapterHelper with no view to reuse and no parent.
        View view = adapterHelper.getAdView(null, null, ad,
                new ViewBinder.Builder(0).build());
        // Clears the ad's event listener, so this class gets no click or impression events for the
        // ad.
        ad.setMoPubNativeEventListener(null);
        // When the container exists, its content is replaced by the MoPub ad view.
        if (owner.owner.container != null) {
            owner.owner.container.removeAllViews();
            owner.owner.container.addView(view);
        } else {
            try {
                owner.owner.container.removeAllViews();
                owner.owner.container.addView(new FallbackAdViewFactory().create(owner.owner.context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Log.e("mopubNativeAds", "error" + errorCode.getIntCode());
        try {
            owner.owner.container.removeAllViews();
            owner.owner.container.addView(new FallbackAdViewFactory().create(owner.owner.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
