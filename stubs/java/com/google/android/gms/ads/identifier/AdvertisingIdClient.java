// Stand-in for play-services-ads-identifier's AdvertisingIdClient, which may not be on the class
// path here.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    /**
     * Info has no members here; the library's Info reports the advertising id and the
     * limit-ad-tracking setting.
     */
    public static final class Info {
    }
}
