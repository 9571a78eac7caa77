// Stand-in for MoPub's MoPubErrorCode (com.mopub:mopub-sdk).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
