// Stand-in for AdMob's client-side logger (play-services-ads, obfuscated as c.e_2).
package c;

import android.util.Log;

public class e_2 {
    public static void n(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
