// Stand-in for AdMob's AdRequest builder parameters (play-services-ads internals): testDevices holds
// the test devices.
package ads.internal;

import java.util.HashSet;
import java.util.Set;

public class AdRequestParamsBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
