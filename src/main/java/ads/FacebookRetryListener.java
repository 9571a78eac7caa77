package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cynevex.player.virtualdj.music.DJ_Songmeta.TemplateView;
import com.cynevex.player.virtualdj.music.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.internal.ads.tu;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzvi;

import java.util.Objects;

import ads.internal.cg0;
import ads.internal.dg0;
import ads.internal.lf0;
import ads.internal.m10;
import ads.internal.tf0;
import ads.internal.wf0;

/**
 * Facebook step of sequence "3", reached after MoPub failed. It shows the banner on load; on error
 * it makes the final AdMob request.
 */
public class FacebookRetryListener implements NativeAdListener {
    public final MopubNativeListener owner;
    public final NativeBannerAd ad;

    public FacebookRetryListener(MopubNativeListener owner, NativeBannerAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    /**
     * AdMob is the last network here; its failure callback only restores the placeholder.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load

        try {
            // Not attached; TemplateAdLoadedCallback adds it only once an ad loads.
            final View view = LayoutInflater.from(owner.context).inflate(R.layout.gnt_small_template_view, owner.container, false);
            final TemplateView templateSmall = view.findViewById(R.id.my_template_small);
            final TemplateView templateLarge = view.findViewById(R.id.my_template_large);
            templateLarge.setVisibility(View.GONE);
            templateSmall.setVisibility(View.GONE);
            Context context = owner.context;
            String id = owner.config.getAM_Native();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            m10 builder = wf0.j.b;
            zzanf adapterCreator = new zzanf();
            Objects.requireNonNull(builder);
            tf0 adLoaderFactory = new tf0(builder, context, id, adapterCreator, 1);
            tu loaderBuilder = (tu) adLoaderFactory.b(context, false);
            // Both callbacks hold this listener to reach owner.container and owner.context.
            TemplateAdLoadedCallback listener = new TemplateAdLoadedCallback(this, view, templateSmall);
            try {
                loaderBuilder.m9(new zzahh(listener));
            } catch (RemoteException e) {
            }
            TemplateAdFailedCallback adListener = new TemplateAdFailedCallback(this, templateSmall);
            try {
                loaderBuilder.v5(new zzvi(adListener));
            } catch (RemoteException e) {
            }
            d7.c_2 adLoader = null;
            try {
                adLoader = new d7.c_2(context, loaderBuilder.y8());
            } catch (RemoteException e) {
                c.e_2.n("Failed to build AdLoader.", e);
            }
            // Both fixed strings must be in builder1.d before dg0 is built from builder1.
            cg0 builder1 = new cg0();
            builder1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            int errorCount = InterstitialAdHelper.adErrorCount;
            builder1.d.add("F6023A19572E051384904D4CB22220D6");
            dg0 from = new dg0(builder1);
            try {
                adLoader.b.T5(lf0.a(adLoader.a, from));
            } catch (RemoteException e) {
                c.e_2.n("Failed to load ad.", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad loaded
        try {
            // Renders this.ad, the banner this listener was created with, at the fixed 50-height
            // type.
            View adView = NativeBannerAdView.render(owner.context, this.ad, NativeBannerAdView.Type.HEIGHT_50, owner.attributes);
            Log.e("Native Ad", "Loaded");
            Log.e("NativeAds", "Loaded - FB");
            owner.container.removeAllViews();
            // Padding is in pixels and stays on owner.container afterwards.
            owner.container.setPadding(5, 5, 5, 5);
            owner.container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared static counters, also bumped by the other banner listeners.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        InterstitialAdHelper.dismissCount++;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        InterstitialAdHelper.requestCount++;
    }
}
