// Stand-in for AdMob's mediation adapter creator (play-services-ads internals, zzanf).
package com.google.android.gms.internal.ads;

public class zzanf {
}
