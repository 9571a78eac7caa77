// Stand-in for the Ads SDK's UI-thread runner (DispatchRunnable kind 14).
package ads.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public class UiRunner {
    public Service service;

    public interface Service {
        boolean post(IObjectWrapper task) throws RemoteException;
    }
}
