// Stand-in for AdMob's LoadAdError (play-services-ads): the "no fill" answer of every load.
package com.google.android.gms.ads;

public class LoadAdError {
    /**
     * Fixed text here; AdMob's real error describes its code, message and domain.
     */
    @Override
    public String toString() {
        return "No fill.";
    }
}
