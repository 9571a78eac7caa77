/*
 * Back-button handler for the album songs screen: a tap calls the activity's own onBackPressed, so
 * any override there applies here too.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AlbumSongsActivity;

public class AlbumSongsBackClickListener implements View.OnClickListener {

    private final DJ_AlbumSongsActivity activity;

    public AlbumSongsBackClickListener(DJ_AlbumSongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
