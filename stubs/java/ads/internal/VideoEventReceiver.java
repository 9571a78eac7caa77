// Stand-in for the Ads SDK's video event receiver (DispatchRunnable kinds 10, 27).
package ads.internal;

import java.util.Map;

public class VideoEventReceiver implements EventReceiver {
    @Override
    public void sendEvent(String name, Map params) {
    }
}
