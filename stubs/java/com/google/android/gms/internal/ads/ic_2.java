// Stand-in for the Ads SDK's obfuscated ad request error codes (InternalErrorException).
package com.google.android.gms.internal.ads;

public enum ic_2 {
    INTERNAL_ERROR
}
