// Stand-in for the Ads SDK's ad request info of an ad view (AdViewAdapterCallback).
package internal;

import com.google.android.gms.internal.ads.wu;

public class AdRequestInfo {
    public wu adResponse;
}
