// Stand-in for the Ads SDK's offline signal collector (ActionListener); it collects nothing
// here.
package ads.internal;

import java.util.Map;
import java.util.concurrent.Executor;

public class OfflineSignalCollector {
    public Executor executor;

    public static boolean shouldCollect(OfflineSignalCollector collector, Map map) {
        return false;
    }
}
