/*
 * Buffers events in a LinkedBlockingQueue capped by the eventQueueMaxSize flag. A QueueFlushTask
 * runs at a fixed rate set by the eventQueueFlushIntervalMillis flag, first after one interval.
 * Serialization is passed straight to the delegate logger.
 */
package ads.internal;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BoundedEventLogger implements EventLogger {
    public BoundedEventLogger(EventLogger eventLogger, ScheduledExecutorService executorService) {
        this.delegate = eventLogger;
        this.queue = new LinkedBlockingQueue<>();
        this.maxQueueSize = ServiceRegistry.instance.flagReader.read(AdFlags.eventQueueMaxSize).intValue();
        this.droppedFlag = new AtomicBoolean(false);
        int flushIntervalMillis = ServiceRegistry.instance.flagReader.read(AdFlags.eventQueueFlushIntervalMillis).intValue();
        executorService.scheduleAtFixedRate(new QueueFlushTask(this), (long) flushIntervalMillis, (long) flushIntervalMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void enqueue(EventTuple eventTuple) {
        // With a cap of 100 and 100 queued events, a dropped event with action click adds a
        // dropped_event marker carrying dropped_action click, so the queue can reach 101; later
        // overflows, while droppedFlag stays set, are discarded.
        if (this.queue.size() >= this.maxQueueSize) {
            // Once full, only a single marker event records that events were dropped.
            if (!this.droppedFlag.getAndSet(true)) {
                Queue<EventTuple> queue2 = this.queue;
                EventTuple tuple = EventTuple.create("dropped_event");
                // The params must be a HashMap for this cast to succeed.
                HashMap<String, String> eventData = (HashMap) eventTuple.getParams();
                if (eventData.containsKey("action")) {
                    String action = eventData.get("action");
                    tuple.params.put("dropped_action", action);
                }
                queue2.offer(tuple);
                return;
            }
            return;
        }
        this.queue.offer(eventTuple);
    }

    @Override
    public final String serialize(EventTuple eventTuple) {
        return this.delegate.serialize(eventTuple);
    }

    public final EventLogger delegate;
    public final Queue<EventTuple> queue;
    public final int maxQueueSize;
    /**
     * Set atomically by getAndSet, so concurrent enqueues add at most one marker while it stays
     * true.
     */
    public final AtomicBoolean droppedFlag;
}
