// Stand-in for play-services-ads-identifier's Binder base class zzb, which may not be on the
// class path here (zzf).
package com.google.android.gms.internal.ads_identifier;

public abstract class zzb {
}
