/*
 * Back-button handler for the privacy screen: a tap calls the activity's own onBackPressed, so any
 * override there also applies.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_PrivacyActivity;

public class PrivacyBackClickListener implements View.OnClickListener {

    private final DJ_PrivacyActivity activity;

    public PrivacyBackClickListener(DJ_PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
