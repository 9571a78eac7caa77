// Stand-in for the Ads SDK's obfuscated remote result target (DispatchRunnable kind 17).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface k1_2 {
    void Q8(Object result) throws RemoteException;
}
