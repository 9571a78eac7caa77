/*
 * Back-button handler for the artist songs screen: a tap calls the activity's own onBackPressed,
 * so any override there also applies.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_ArtistSongsActivity;

public class ArtistSongsBackClickListener implements View.OnClickListener {

    private final DJ_ArtistSongsActivity activity;

    public ArtistSongsBackClickListener(DJ_ArtistSongsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
