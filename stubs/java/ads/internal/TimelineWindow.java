// Stand-in for the Ads SDK's timeline window.
package ads.internal;

public final class TimelineWindow {
}
