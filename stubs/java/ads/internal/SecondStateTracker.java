// Stand-in for one of the Ads SDK's state trackers (TrackerState).
package ads.internal;

public final class SecondStateTracker extends StateTracker {
    public SecondStateTracker(TrackerState state, Object value, int index) {
    }
}
