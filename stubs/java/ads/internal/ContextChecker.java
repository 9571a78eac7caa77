// Stand-in for the Ads SDK's context check (AdvertisingIdProvider); no context is supported
// here, so no ad-ID lookup starts.
package ads.internal;

import android.content.Context;

public final class ContextChecker {
    public static boolean isSupported(Context context) {
        return false;
    }
}
