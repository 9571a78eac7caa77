// Stand-in for the Ads SDK's obfuscated blocking queue holder (DispatchRunnable kind 29).
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class zq {
    public final BlockingQueue<d_2> b = new LinkedBlockingQueue<>();
}
