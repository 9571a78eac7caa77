// Stand-in for the Ads SDK's obfuscated ad view whose click listeners ActionListener calls.
package com.google.android.gms.internal.ads;

import java.util.function.Consumer;

import ads.internal.AdClickedListener;

public class o8_2 {
    public ClickListeners h;

    public interface ClickListeners {
        void G0(Consumer<AdClickedListener> action);
    }
}
