// Stand-in for the Ads SDK's media-container setup task (DispatchRunnable kind 16).
package app.dispatch;

import android.view.ViewGroup;

import ads.internal.NativeViewBinder;

public final class ContainerSetupTask implements Runnable {
    public ContainerSetupTask(NativeViewBinder binder, ViewGroup container) {
    }

    @Override
    public void run() {
    }
}
