// Stand-in for AdMob's AdRequest parameters (play-services-ads internals).
package ads.internal;

public class AdRequestParams {
    public AdRequestParams(AdRequestParamsBuilder builder) {
    }
}
