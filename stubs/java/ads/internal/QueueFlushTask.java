// Stand-in for the Ads SDK's scheduled flush of BoundedEventLogger: hands the queued events to
// its delegate.
package ads.internal;

public final class QueueFlushTask implements Runnable {
    private final BoundedEventLogger logger;

    public QueueFlushTask(BoundedEventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        for (EventTuple tuple; (tuple = logger.queue.poll()) != null; ) {
            logger.delegate.enqueue(tuple);
        }
    }
}
