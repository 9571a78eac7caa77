// Stand-in for the Ads SDK's event handler (ActionListener, AssetEventHandler).
package ads.internal;

import java.util.Map;

public interface EventHandler<T> {
    void onEvent(T event, Map map);
}
