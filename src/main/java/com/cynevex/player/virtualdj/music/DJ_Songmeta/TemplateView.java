/*
 * Native ad view built entirely in code. The constructor lays out a horizontal row of a square
 * icon, a text column and a button. setNativeAd later copies the ad's icon, headline, body and
 * call to action into those views. The two-argument constructor taking an AttributeSet is the one
 * layout inflation calls, so the view can be declared in XML.
 */
package com.cynevex.player.virtualdj.music.DJ_Songmeta;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.TemplateStyles;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Small native ad template: one row with the ad's icon, its headline over its body, and its call
 * to action.
 */
public class TemplateView extends FrameLayout {
    private final ImageView icon;
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 40 dp to pixels, e.g. at density 2.0 the icon is 80×80 px. The cast truncates
        // any fraction.
        int iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = new TextView(context);
        // Long ad bodies are cut to two lines so the row keeps a steady height.
        body.setMaxLines(2);
        texts.addView(headline);
        texts.addView(body);
        // Zero width with weight 1 makes the text column take all the width left between the icon
        // and the button.
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        callToAction = new Button(context);
        row.addView(callToAction);
        addView(row);
    }

    public void setStyles(TemplateStyles styles) {
        // The default style carries no settings, so the views keep their own look.
    }

    /**
     * Can be called again for another ad, since each call overwrites all four views.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        icon.setImageDrawable(nativeAd.getIcon());
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
