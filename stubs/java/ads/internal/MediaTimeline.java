// Stand-in for the Ads SDK's player timeline (EmptyTimeline's superclass).
package ads.internal;

public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, boolean setIdentifier, long defaultPositionMs);

    public abstract int getPeriodCount();

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);
}
