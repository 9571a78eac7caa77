// Stand-in for the Ads SDK's ad-event relay (DispatchRunnable kind 25).
package ads.internal;

import com.google.android.gms.internal.ads.sc_2;

public class AdEventRelay {
    public Target target;

    public interface Target {
        void deliver(sc_2 event);
    }
}
