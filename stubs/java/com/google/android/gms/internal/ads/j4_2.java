// Stand-in for the Ads SDK's obfuscated remote mediation listener (AdViewAdapterCallback).
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface j4_2 {
    void o0(Bundle extras) throws RemoteException;
}
