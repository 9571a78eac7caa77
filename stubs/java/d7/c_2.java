// Stand-in for AdMob's AdLoader (play-services-ads, obfuscated as d7.c_2).
package d7;

import android.content.Context;

import com.google.android.gms.internal.ads.tu;

public class c_2 {
    public final Context a;
    public final tu b;

    public c_2(Context context, tu loader) {
        this.a = context;
        this.b = loader;
    }
}
