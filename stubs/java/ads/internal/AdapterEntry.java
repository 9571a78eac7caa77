// Stand-in for the Ads SDK's mediation adapter entry (DispatchRunnable kind 12).
package ads.internal;

public class AdapterEntry {
    public Object adapter;
    public Object callback;
}
