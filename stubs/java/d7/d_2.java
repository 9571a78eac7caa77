// Stand-in for AdMob's AdRequest and AdRequest.Builder (play-services-ads, obfuscated as d7.d_2).
package d7;

import ads.internal.cg0;
import ads.internal.dg0;

public class d_2 {
    public final dg0 a;

    public d_2(a_2 builder) {
        this.a = new dg0(builder.a);
    }

    public static class a_2 {
        public final cg0 a = new cg0();
    }
}
