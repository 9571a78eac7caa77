// Stand-in for the Ads SDK's obfuscated remote image provider (DispatchRunnable kind 16).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface u_2 {
    IObjectWrapper k6() throws RemoteException;
}
