/*
 * Lifecycle dispatcher for DJCore: ON_RESUME calls appInResumeState and ON_PAUSE calls
 * appInPauseState, each at most once per event when a logger is given. Any other event does
 * nothing.
 */
package com.cynevex.player.virtualdj.music;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DJCore_LifecycleAdapter implements GeneratedAdapter {
    public final DJCore target;

    public DJCore_LifecycleAdapter(DJCore target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // DJCore has no ON_ANY handler, so the onAny pass returns without calling anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, approveCall lets a method run only once for this call type; without
            // one, the method is always called.
            if (!hasLogger || logger.approveCall("appInResumeState", 1)) {
                target.appInResumeState();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("appInPauseState", 1)) {
                target.appInPauseState();
            }
            return;
        }
    }
}
