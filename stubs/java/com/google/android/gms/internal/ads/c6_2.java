// Stand-in for the Ads SDK's obfuscated video player callback (DispatchRunnable kinds 27, 28).
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import ads.internal.EventReceiver;
import ads.internal.LoadCallback;
import ads.internal.LoadErrorListener;
import ads.internal.VideoPlayerCallback;

public class c6_2 implements VideoPlayerCallback, LoadCallback {
    public WeakReference<EventReceiver> j;
    public LoadErrorListener k;
}
