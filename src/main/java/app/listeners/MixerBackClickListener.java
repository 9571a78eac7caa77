/*
 * Back-button handler for the mixer screen: a tap calls the mixer activity's own onBackPressed, so
 * any override there applies.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;

public class MixerBackClickListener implements View.OnClickListener {

    private final DJ_MixerActivity activity;

    public MixerBackClickListener(DJ_MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
