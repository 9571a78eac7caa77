// Stand-in for AdMob's MobileAds (play-services-ads, obfuscated as d7.l_2).
package d7;

import android.content.Context;

public class l_2 {
    public static void a(Context context, String appId) {
    }
}
