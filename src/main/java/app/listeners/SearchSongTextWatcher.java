/*
 * Filters the search screen's song list as the user types and wires what happens when a result is
 * tapped. Each edit rebuilds songBuffer from activity.songs, installs a fresh adapter over it, and
 * then attaches a click handler. That handler either returns the song to the calling activity or
 * previews it. Previews use the static player on DJ_AllSongsListActivity, so the search and list
 * screens share one preview.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SongAdapter;
import app.models.SongItem;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;

import java.io.IOException;

public class SearchSongTextWatcher implements TextWatcher {

    private final DJ_SearchSong activity;

    public SearchSongTextWatcher(DJ_SearchSong activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Starting from an empty buffer means an empty query leaves the list empty rather than
        // showing every song.
        activity.songBuffer.clear();

        if (activity.searchInput.getText().toString().equals("")
                && activity.searchInput.getText().toString().length() == 0) {
            activity.songBuffer.clear();
            activity.songList.setHasFixedSize(true);
            activity.songList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.songAdapter = new SongAdapter(activity, activity.songBuffer);
            activity.songList.setAdapter(activity.songAdapter);
            activity.songAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < activity.songs.size(); i++) {
                // The match ignores case and finds substrings anywhere in the title: the query
                // "Lo" matches "Hello" because both sides become "lo". Every matching song is
                // added in its original order.
                String track = activity.songs.get(i).getTitle().toLowerCase();

                if (track.contains(s.toString().toLowerCase())) {
                    activity.songBuffer.add(activity.songs.get(i));
                }
            }
        }

        activity.songList.setHasFixedSize(true);
        activity.songList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A new adapter is created on every keystroke, so the click listener must be attached
        // after this point or it would be lost.
        activity.songAdapter = new SongAdapter(activity, activity.songBuffer);
        activity.songList.setAdapter(activity.songAdapter);
        activity.songAdapter.notifyDataSetChanged();

        // Either returns the chosen song to the caller or previews it
        activity.songAdapter.clickListener = new SongAdapter.OnSongClickListener() {
            @Override
            public void onSongClick(int position, boolean preview) {

                // The position indexes songBuffer, the same list the adapter shows, so it matches
                // what was tapped.
                SongItem item = activity.songBuffer.get(position);

                if (!preview) {

                    Intent result = new Intent();
                    // The caller reads these two extras, the file path as a string and the title,
                    // from the RESULT_OK intent.
                    result.putExtra("URL", item.getPath().toString());
                    result.putExtra("SongTitle", item.getTitle());

                    activity.setResult(Activity.RESULT_OK, result);

                    // The shared preview player is stopped and cleared only while it is playing; a
                    // paused one is left as it is.
                    if (DJ_AllSongsListActivity.mediaPlayer != null
                            && DJ_AllSongsListActivity.mediaPlayer.isPlaying()) {

                        DJ_AllSongsListActivity.mediaPlayer.stop();
                        DJ_AllSongsListActivity.mediaPlayer.release();
                        DJ_AllSongsListActivity.mediaPlayer = null;
                    }

                    activity.finish();

                } else {

                    try {

                        // Any existing player is released, and a playing one is stopped first, so
                        // only one preview plays at a time.
                        if (DJ_AllSongsListActivity.mediaPlayer != null
                                && DJ_AllSongsListActivity.mediaPlayer.isPlaying()) {

                            DJ_AllSongsListActivity.mediaPlayer.stop();
                        }
                        if (DJ_AllSongsListActivity.mediaPlayer != null) {
                            DJ_AllSongsListActivity.mediaPlayer.release();
                        }

                        DJ_AllSongsListActivity.mediaPlayer = new MediaPlayer();
                        DJ_AllSongsListActivity.mediaPlayer.setDataSource(item.getPath().toString());
                        // Preparation is synchronous. If setDataSource or prepare throws
                        // IOException, the trace is printed and the new player stays stored
                        // without starting.
                        DJ_AllSongsListActivity.mediaPlayer.prepare();
                        DJ_AllSongsListActivity.mediaPlayer.start();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
