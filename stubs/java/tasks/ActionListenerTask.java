// Stand-in for the Ads SDK's offline signal collection task (ActionListener).
package tasks;

import ads.internal.ActionListener;

public final class ActionListenerTask implements Runnable {
    public ActionListenerTask(ActionListener listener) {
    }

    @Override
    public void run() {
    }
}
