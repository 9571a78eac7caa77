// Stand-in for AppLovin MAX's MaxAdView: an empty FrameLayout in the layout; with no listener set,
// its "no fill" reaches nobody, so loadAd() does nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty; MAX's real loadAd requests ads.
     */
    public void loadAd() {
    }
}
