// Stand-in for the Ads SDK's obfuscated remote click target (AssetEventHandler).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface n0_2 {
    void b0(h0_2 ad, String asset) throws RemoteException;
}
