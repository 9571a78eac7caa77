// Stand-in for the Ads SDK's active-view updater (DispatchRunnable kind 13).
package ads.internal;

import org.json.JSONObject;

public class ActiveViewUpdater {
    public Channel channel;

    public interface Channel {
        void sendMessage(String name, JSONObject json);
    }
}
