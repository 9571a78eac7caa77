/*
 * Opens the song search screen from the all-songs list and expects a result back;
 * SearchSongTextWatcher sets that result with "URL" and "SongTitle" extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;

public class AllSongsSearchClickListener implements View.OnClickListener {

    private final DJ_AllSongsListActivity activity;

    public AllSongsSearchClickListener(DJ_AllSongsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request code 1 is what the list activity's result handling receives when the search
        // screen finishes.
        activity.startActivityForResult(new Intent(activity, DJ_SearchSong.class), 1);
    }
}
