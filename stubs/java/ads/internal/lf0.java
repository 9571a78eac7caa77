// Stand-in for AdMob's request-parcel factory (play-services-ads internals, lf0): the parameters
// themselves are the request here.
package ads.internal;

import android.content.Context;

public class lf0 {
    public static dg0 a(Context context, dg0 params) {
        return params;
    }
}
