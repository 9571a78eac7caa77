/*
 * Click handler holding the club screen, so updateManager is read at click time rather than when
 * the listener is made; it then calls completeUpdate.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_clubactivity;

public class UpdateCompleteClickListener implements View.OnClickListener {

    private final DJ_clubactivity club;

    public UpdateCompleteClickListener(DJ_clubactivity club) {
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        // A click before updateManager is set does nothing and doesn't throw.
        if (club.updateManager != null) {
            club.updateManager.completeUpdate();
        }
    }
}
