// Stand-in for the Ads SDK's event context (ActionListener).
package events;

public final class EventContext {
}
