// Stand-in for the Ads SDK's obfuscated remote error listener (DispatchRunnable kind 7).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface i2_2 {
    void q0(Object error) throws RemoteException;
}
