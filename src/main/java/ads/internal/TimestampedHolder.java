/*
 * Pairs a StateRetriever with the millisecond time read from AppServices' clock when the holder is
 * constructed.
 */
package ads.internal;

import core.AppServices;

public final class TimestampedHolder {
    public TimestampedHolder(StateRetriever stateRetriever) {
        this.createdAt = AppServices.current.clock.currentTimeMillis();
        this.retriever = stateRetriever;
    }

    public final long createdAt;
    public final StateRetriever retriever;
}
