// Stand-in for AdMob's AppOpenAd implementation (play-services-ads internals): its callback holder
// and the remote that shows it.
package ads.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdWrapper extends AppOpenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public Remote remote;

    public static class CallbackHolder {
        public FullScreenContentCallback contentCallback;
    }

    public interface Remote {
        void show(IObjectWrapper activity, CallbackHolder holder) throws RemoteException;
    }
}
