// Stand-in for media2-exoplayer's EventDispatcher.HandlerAndListener (Entry), which is not
// public there (DispatchRunnable kind 2).
package events;

public final class EventQueue {
    /**
     * Unlike media2's HandlerAndListener, an Entry holds no Handler for posting events to its
     * listener.
     */
    public static final class Entry {
        public boolean cancelled;
        public Object value;
    }
}
