// Stand-in for AdMob's AppOpenAd implementation (play-services-ads internals): its callback holder
// and the remote that shows it.
package ads.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import appopen.AppOpenAd;
import fullscreen.FullScreenCallback;

public class AppOpenAdWrapper extends AppOpenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();
    public Remote remote;

    public static class CallbackHolder {
        public FullScreenCallback contentCallback;
    }

    public interface Remote {
        void show(IObjectWrapper activity, CallbackHolder holder) throws RemoteException;
    }
}
