// Stand-in for AdMob's AdRequest parameters (play-services-ads internals, dg0).
package ads.internal;

public class dg0 {
    public dg0(cg0 builder) {
    }
}
