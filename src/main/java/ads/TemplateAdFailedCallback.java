/*
 * Ends the sequence-3 chain when the AdMob native request from FacebookRetryListener fails. It
 * hides the small template and puts the fallback view back into the container, which it reaches
 * through owner.owner. No other network is asked after this.
 */
package ads;

import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.google.android.gms.ads.AdListener;

public class TemplateAdFailedCallback extends AdListener {
    public final FacebookRetryListener owner;
    public final TemplateView templateSmall;

    public TemplateAdFailedCallback(FacebookRetryListener owner, TemplateView templateSmall) {
        this.owner = owner;
        this.templateSmall = templateSmall;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        templateSmall.setVisibility(View.GONE);
        try {
            owner.owner.container.removeAllViews();
            owner.owner.container.addView(new FallbackAdViewFactory().create(owner.owner.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
