// Stand-in for the Ads SDK's obfuscated remote image source (DispatchRunnable kind 16).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface w_2 {
    IObjectWrapper Z9() throws RemoteException;
}
