/*
 * Snackbar Install action that finishes a downloaded flexible update by calling completeUpdate on
 * the owning main screen's update manager, read at click time and skipped when null.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class UpdateInstallClickListener implements View.OnClickListener {

    public final DJ_clubactivity owner;

    public UpdateInstallClickListener(DJ_clubactivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppUpdateManager updateManager = owner.updateManager;
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }
}
