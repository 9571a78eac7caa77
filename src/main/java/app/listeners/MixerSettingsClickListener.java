/*
 * Opens the settings screen from the mixer.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SettingsActivity;

public class MixerSettingsClickListener implements View.OnClickListener {

    private final DJ_MixerActivity activity;

    public MixerSettingsClickListener(DJ_MixerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Plain startActivity with no request code, so nothing is returned to the mixer when
        // settings closes.
        activity.startActivity(
                new Intent(activity, DJ_SettingsActivity.class));
    }
}
