package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;

import prefs.AdConfig;

/**
 * Failure step after AdMob in sequence "2". It hides the small template and requests a Facebook
 * banner, whose own failure moves on to MoPub.
 */
public class FacebookFallbackListener extends d7.a_2 {
    public final TemplateView templateSmall;
    public final Context context;
    public final AdConfig config;
    public final ViewGroup container;
    public final NativeAdViewAttributes attributes;

    public FacebookFallbackListener(TemplateView templateSmall, Context context, AdConfig config, ViewGroup container, NativeAdViewAttributes attributes) {

        this.templateSmall = templateSmall;
        this.context = context;
        this.config = config;
        this.container = container;
        this.attributes = attributes;
    }

    /**
     * errorCode is not examined; any failure leads to the Facebook request.
     */
    @Override
    public void q(int errorCode) {
        templateSmall.setVisibility(View.GONE);
        //FB
        NativeBannerAd n = new NativeBannerAd(context, config.getFB_Native_Banner());
        // The new listener reads context, config, container and attributes through this object.
        NativeAdListener listener = new FacebookFallbackBannerListener(this, n);
        n.loadAd(n.buildLoadAdConfig().withAdListener(listener).build());
    }
}
