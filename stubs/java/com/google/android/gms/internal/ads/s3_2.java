// Stand-in for the Ads SDK's obfuscated crash reporter (DispatchRunnable kind 8); it reports
// nothing here.
package com.google.android.gms.internal.ads;

public class s3_2 {
    public static s3_2 d(Object context, Object versionInfo) {
        return new s3_2();
    }

    public void a(Throwable error, String where) {
    }
}
