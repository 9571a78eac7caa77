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

    private final DJ_SearchSong song;

    public SearchSongTextWatcher(DJ_SearchSong song) {
        this.song = song;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit rebuilds songBuffer from scratch and installs a fresh adapter.
     */
    @Override
    public void afterTextChanged(Editable s) {
        song.songBuffer.clear();

        // Empty input leaves songBuffer empty, so the list shows no songs rather than all of them.
        if (song.searchInput.getText().toString().equals("")
                && song.searchInput.getText().toString().length() == 0) {
            song.songBuffer.clear();
            song.songList.setHasFixedSize(true);
            song.songList.setLayoutManager(new LinearLayoutManager(song, LinearLayoutManager.VERTICAL, false));
            song.songAdapter = new SongAdapter(song, song.songBuffer);
            song.songList.setAdapter(song.songAdapter);
            song.songAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < song.songs.size(); i++) {
                // The match is a case-insensitive substring test on the title, so "LOVE" also
                // finds "Lovely".
                String track = song.songs.get(i).getTitle().toLowerCase();

                if (track.contains(s.toString().toLowerCase())) {
                    song.songBuffer.add(song.songs.get(i));
                }
            }
        }

        song.songList.setHasFixedSize(true);
        song.songList.setLayoutManager(new LinearLayoutManager(song, LinearLayoutManager.VERTICAL, false));
        // The click listener is set only after this assignment, so each new adapter gets one.
        song.songAdapter = new SongAdapter(song, song.songBuffer);
        song.songList.setAdapter(song.songAdapter);
        song.songAdapter.notifyDataSetChanged();

        // Either returns the chosen song to the caller or previews it
        song.songAdapter.clickListener = new SongAdapter.OnSongClickListener() {
            @Override
            public void onSongClick(int position, boolean formalItem) {

                // position indexes songBuffer, which must match the adapter that reported the
                // click.
                SongItem item = song.songBuffer.get(position);

                if (!formalItem) {

                    // With RESULT_OK, these URL and SongTitle extras reach the activity that
                    // started this one with request code 1.
                    Intent result = new Intent();
                    result.putExtra("URL", item.getPath().toString());
                    result.putExtra("SongTitle", item.getTitle());

                    song.setResult(Activity.RESULT_OK, result);

                    // mediaPlayer is a static field shared with DJ_AllSongsListActivity, so a
                    // preview here replaces the list screen's playback.
                    if (DJ_AllSongsListActivity.mediaPlayer != null
                            && DJ_AllSongsListActivity.mediaPlayer.isPlaying()) {

                        DJ_AllSongsListActivity.mediaPlayer.stop();
                        DJ_AllSongsListActivity.mediaPlayer.release();
                        DJ_AllSongsListActivity.mediaPlayer = null;
                    }

                    song.finish();

                } else {

                    try {

                        if (DJ_AllSongsListActivity.mediaPlayer != null
                                && DJ_AllSongsListActivity.mediaPlayer.isPlaying()) {

                            DJ_AllSongsListActivity.mediaPlayer.stop();
                        }
                        if (DJ_AllSongsListActivity.mediaPlayer != null) {
                            DJ_AllSongsListActivity.mediaPlayer.release();
                        }

                        DJ_AllSongsListActivity.mediaPlayer = new MediaPlayer();
                        DJ_AllSongsListActivity.mediaPlayer.setDataSource(item.getPath().toString());
                        // prepare blocks until the file is ready; on IOException the error is only
                        // logged and mediaPlayer keeps the unprepared player.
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
