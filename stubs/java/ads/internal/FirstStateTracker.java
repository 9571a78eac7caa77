// Stand-in for one of the Ads SDK's state trackers (TrackerState).
package ads.internal;

public final class FirstStateTracker extends StateTracker {
    public FirstStateTracker(TrackerState state, Object value, int index) {
    }
}
