// Stand-in for the Ads SDK's ad-view controller (DispatchRunnable kind 6).
package ads.internal;

public class AdViewController {
    public Object owner;
}
