// Stand-in for the Ads SDK's logged event: its parameters, the action under "action".
package ads.internal;

import java.util.HashMap;
import java.util.Map;

public final class EventTuple {
    public final Map<String, String> params = new HashMap<>();

    public static EventTuple create(String action) {
        EventTuple tuple = new EventTuple();
        tuple.params.put("action", action);
        return tuple;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
