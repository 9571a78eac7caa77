// Stand-in for the Ads SDK's ad-event source (DispatchRunnable kind 25).
package ads.internal;

public class AdEventSource {
    public Object relay;
}
