// Stand-in for AdMob's ad-loader builder and the ad loader it builds (play-services-ads internals,
// obfuscated as tu): T5 (load) answers "no fill" through the AdListener's onAdFailedToLoad(3) on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.internal.AdRequestParams;

public class tu {
    private zzvi adListener;

    public void m9(zzahh listener) throws RemoteException {
    }

    public void v5(zzvi listener) throws RemoteException {
        this.adListener = listener;
    }

    public tu y8() throws RemoteException {
        return this;
    }

    public void T5(AdRequestParams request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.a.onAdFailedToLoad(3);
        });
    }
}
