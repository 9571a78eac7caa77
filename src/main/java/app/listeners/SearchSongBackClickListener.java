/*
 * Back-button handler for the search screen: a tap calls the activity's own onBackPressed, so any
 * override there also applies.
 */
package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;

public class SearchSongBackClickListener implements View.OnClickListener {

    private final DJ_SearchSong activity;

    public SearchSongBackClickListener(DJ_SearchSong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
