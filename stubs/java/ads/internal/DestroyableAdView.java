// Stand-in for the Ads SDK's destroyable ad view (DispatchRunnable kind 6).
package ads.internal;

public interface DestroyableAdView {
    void destroy();
}
