// Stand-in for AdMob's request-parcel factory (play-services-ads internals): the parameters
// themselves are the request here.
package ads.internal;

import android.content.Context;

public class AdRequestFactory {
    public static AdRequestParams createRequest(Context context, AdRequestParams params) {
        return params;
    }
}
