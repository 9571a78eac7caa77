// Stand-in for AdMob's AdRequest builder parameters (play-services-ads internals, cg0): d holds the
// test devices.
package ads.internal;

import java.util.HashSet;
import java.util.Set;

public class cg0 {
    public final Set<String> d = new HashSet<>();
}
