// Stand-in for the Ads SDK's obfuscated settings holder: adapter configs (d) and a value (f);
// none are set here.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.e2_2;

import java.util.Map;

public class n_2 {
    public Settings e() {
        return new Settings();
    }

    public static final class Settings {
        public Map<String, e2_2> d;
        public String f;
    }
}
