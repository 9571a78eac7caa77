/*
 * Tests BoundedEventLogger's overflow rule with an executor whose scheduleAtFixedRate returns
 * null, so no periodic flush ever empties the queue. After the queue is filled to maxQueueSize,
 * two more events are offered. The queue grows by exactly one dropped_event marker, whose
 * dropped_action names the first dropped event, seek; the second, pause, adds nothing.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class BoundedEventLoggerTest {

    /**
     * Events differ only by their action param, which is all the assertions read.
     */
    private static EventTuple event(String action) {
        EventTuple tuple = new EventTuple();
        tuple.params.put("action", action);
        return tuple;
    }

    @Test
    public void fullQueueTakesOneMarkerNamingTheFirstDroppedAction() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long delay, long period, TimeUnit unit) {
                return null; // no flush runs during the test
            }
        };
        BoundedEventLogger logger = new BoundedEventLogger(null, executor);
        executor.shutdown();

        for (int i = 0; i < logger.maxQueueSize; i++) {
            logger.enqueue(event("play" + i));
        }
        logger.enqueue(event("seek"));
        logger.enqueue(event("pause"));

        List<EventTuple> queued = new ArrayList<>(logger.queue);
        assertEquals(logger.maxQueueSize + 1, queued.size());
        EventTuple marker = queued.get(logger.maxQueueSize);
        assertEquals("dropped_event", marker.params.get("action"));
        assertEquals("seek", marker.params.get("dropped_action"));
        assertEquals(1, queued.stream().filter(t -> t.params.containsKey("dropped_action")).count());
    }
}
