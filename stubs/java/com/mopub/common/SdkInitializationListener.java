// Stand-in for MoPub's SdkInitializationListener (com.mopub:mopub-sdk).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
