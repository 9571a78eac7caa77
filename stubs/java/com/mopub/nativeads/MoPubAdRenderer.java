// Stand-in for MoPub's MoPubAdRenderer (com.mopub:mopub-sdk): what MoPubNative.registerAdRenderer takes.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
