// Stand-in for the Ads SDK's event logger (BoundedEventLogger).
package ads.internal;

public interface EventLogger {
    void enqueue(EventTuple eventTuple);

    String serialize(EventTuple eventTuple);
}
