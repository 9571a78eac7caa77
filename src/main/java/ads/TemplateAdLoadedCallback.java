/*
 * Shows an AdMob native ad from FacebookRetryListener's request by replacing the container's
 * content with the inflated template layout and binding the ad to its small template.
 */
package ads;

import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FacebookRetryListener owner;
    /**
     * The inflated layout holding both templates; this callback is the only place it is added to
     * the container.
     */
    public final View view;
    public final TemplateView templateSmall;

    public TemplateAdLoadedCallback(FacebookRetryListener owner, View view, TemplateView templateSmall) {
        this.owner = owner;
        this.view = view;
        this.templateSmall = templateSmall;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        TemplateStyles styles = new TemplateStyles();
        owner.owner.container.removeAllViews();
        owner.owner.container.addView(view);
        templateSmall.setVisibility(View.VISIBLE);
        templateSmall.setStyles(styles);
        templateSmall.setNativeAd(ad);
    }
}
