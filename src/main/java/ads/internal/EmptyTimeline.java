/*
 * A MediaTimeline with no windows and no periods. Both counts are zero, so every index is out of
 * range: getWindow and getPeriod always throw IndexOutOfBoundsException, and getIndexOfPeriod
 * answers -1 for any uid.
 */
package ads.internal;

public final class EmptyTimeline extends MediaTimeline {
    public EmptyTimeline() {
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, boolean setIdentifier, long defaultPositionMs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }
}
