// Stand-in for the Ads SDK's ad-event forwarder (DispatchRunnable kind 20).
package ads.internal;

import com.google.android.gms.internal.ads.zzvg;

public interface AdEventForwarder {
    void forward(zzvg event);
}
