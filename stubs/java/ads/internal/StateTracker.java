// Stand-in for the Ads SDK's state tracker (TrackerState).
package ads.internal;

public class StateTracker {
}
