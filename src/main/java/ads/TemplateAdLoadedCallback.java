package ads;

import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;

/**
 * Success callback for the AdMob request of sequence "3". It replaces the placeholder with the
 * inflated view and fills the small template.
 */
public class TemplateAdLoadedCallback implements h7.i_2.a_2 {
    public final FacebookRetryListener owner;
    public final View view;
    public final TemplateView templateSmall;

    public TemplateAdLoadedCallback(FacebookRetryListener owner, View view, TemplateView templateSmall) {
        this.owner = owner;
        this.view = view;
        this.templateSmall = templateSmall;
    }

    @Override
    public void e(h7.i_2 ad) {
        TemplateStyles styles = new TemplateStyles();
        // The container is cleared first, so the placeholder and the template view never sit side
        // by side.
        owner.owner.container.removeAllViews();
        owner.owner.container.addView(view);
        templateSmall.setVisibility(View.VISIBLE);
        templateSmall.setStyles(styles);
        templateSmall.setNativeAd(ad);
    }
}
