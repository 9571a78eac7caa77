// Stand-in for the Ads SDK's ad-view owner (DispatchRunnable kind 6).
package ads.internal;

public class AdViewOwner {
    public Listener listener;

    public interface Listener {
        void onViewReleased(DestroyableAdView view);
    }
}
