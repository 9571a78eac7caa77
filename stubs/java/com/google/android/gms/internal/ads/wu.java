// Stand-in for AdMob's ad manager of an app-open load (play-services-ads internals, obfuscated as
// wu): k7 (load) answers "no fill" through onAppOpenAdFailedToLoad on the main looper; t()
// (the extras that AdViewAdapterCallback reads) holds none.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import ads.internal.AdRequestParams;

public class wu {
    private zzsg callback;

    public void a8(zzvx orientation) throws RemoteException {
    }

    public void O2(zzsg callback) throws RemoteException {
        this.callback = callback;
    }

    public void k7(AdRequestParams request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.a.onAppOpenAdFailedToLoad(new LoadAdError());
        });
    }

    public Bundle t() throws RemoteException {
        return new Bundle();
    }
}
