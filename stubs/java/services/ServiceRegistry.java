// Stand-in for the Ads SDK's service registry read by DispatchRunnable: its runtime environment.
package services;

import com.google.android.gms.internal.ads.m5_2;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final m5_2 environment = new m5_2();
}
