// Stand-in for the Ads SDK's obfuscated loader whose load errors DispatchRunnable kind 28
// reports.
package com.google.android.gms.internal.ads;

import ads.internal.LoadCallback;

public class br {
    public LoadCallback e;
}
