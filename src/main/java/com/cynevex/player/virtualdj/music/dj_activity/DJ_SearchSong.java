/*
 * Builds the whole searchable list once in onCreate by scanning every external audio row flagged
 * as music, then hands filtering to SearchSongTextWatcher. Each row becomes a SongItem with title,
 * artist, album, an m:ss time and a Uri made from the file path. Album id is left as 0, and
 * composer and art as null. The fields are public, and the watcher and the back listener are both
 * given this activity.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.SongAdapter;
import app.listeners.SearchSongBackClickListener;
import app.listeners.SearchSongTextWatcher;
import app.models.SongItem;

/**
 * Searches the device's music by title; SearchSongTextWatcher fills the list as the user types
 * and returns the picked song under "URL" and "SongTitle".
 */
public class DJ_SearchSong extends AppCompatActivity {
    public EditText searchInput;
    public RecyclerView songList;
    public SongAdapter songAdapter;
    /**
     * Filled once here from the scan; this class doesn't change it afterwards.
     */
    public ArrayList<SongItem> songs = new ArrayList<>();
    public ArrayList<SongItem> songBuffer = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_search_song);
        searchInput = findViewById(R.id.ET_search);
        songList = findViewById(R.id.rv_search);
        findViewById(R.id.btnBack).setOnClickListener(new SearchSongBackClickListener(this));
        // A null projection asks for all columns, and rows come in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // When the query returns null, the song list stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Milliseconds to whole seconds, e.g. 61999 ms gives 61 s, shown as "1:01".
                long seconds = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)) / 1000;
                songs.add(new SongItem(
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60),
                        Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))),
                        0, null, null));
            }
            cursor.close();
        }
        // The watcher is attached only after the scan, so the first text change already sees every
        // song.
        searchInput.addTextChangedListener(new SearchSongTextWatcher(this));
    }
}
