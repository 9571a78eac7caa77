/*
 * Back-button handler for the all-songs list: a tap calls the activity's own onBackPressed, so any
 * override there also applies.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;

public class AllSongsBackClickListener implements View.OnClickListener {

    private final DJ_AllSongsListActivity activity;

    public AllSongsBackClickListener(DJ_AllSongsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
