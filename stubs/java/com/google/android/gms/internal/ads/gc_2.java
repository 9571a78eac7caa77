// Stand-in for the Ads SDK's obfuscated queue of loaded-ad futures (DispatchRunnable kind 21).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import ads.internal.LoadedAdFuture;

public class gc_2 {
    public final Deque<LoadedAdFuture> a = new ArrayDeque<>();
}
