// Stand-in for the Ads SDK's obfuscated remote ad manager; AdViewAdapterCallback reads its
// extras (t).
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface wu {
    Bundle t() throws RemoteException;
}
