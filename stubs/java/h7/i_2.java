// Stand-in for AdMob's UnifiedNativeAd and its OnUnifiedNativeAdLoadedListener (play-services-ads,
// obfuscated as h7.i_2 and h7.i_2.a_2), with the assets TemplateView shows.
package h7;

import android.graphics.drawable.Drawable;

public abstract class i_2 {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract Drawable getIcon();

    public abstract String getCallToAction();

    public interface a_2 {
        void e(i_2 nativeAd);
    }
}
