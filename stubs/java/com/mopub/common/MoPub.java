// Stand-in for MoPub's SDK entry point (com.mopub:mopub-sdk): initialisation completes at once
// and calls its listener on the main looper.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // Context and configuration are ignored, so nothing is initialised before the finished
        // callback runs.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
