package app.listeners;

import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;

/**
 * Clicking this view calls onBackPressed, so it behaves like the Back key.
 */
public class SearchSongBackClickListener implements View.OnClickListener {

    private final DJ_SearchSong song;

    public SearchSongBackClickListener(DJ_SearchSong song) {
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        song.onBackPressed();
    }
}
