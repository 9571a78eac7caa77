// Stand-in for the Ads SDK's event receiver (DispatchRunnable kinds 10, 27).
package ads.internal;

import java.util.Map;

public interface EventReceiver {
    void sendEvent(String name, Map params);
}
