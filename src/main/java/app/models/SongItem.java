/*
 * Immutable value built once per MediaStore row; every field is final and set only in the
 * constructor. Only title, artist, time and path have getters, while album, albumId, composer and
 * artUri are stored with none. time holds text the caller has already formatted, such as "3:05".
 */
package app.models;

import android.net.Uri;

/**
 * One song of the device's music, as the song list and the search screen show it.
 */
public class SongItem {
    private final String title;
    private final String artist;
    private final String album;
    private final String time;
    private final Uri path;
    private final long albumId;
    private final String composer;
    private final Uri artUri;

    public SongItem(String title, String artist, String album, String time, Uri path, long albumId, String composer, Uri artUri) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.time = time;
        this.path = path;
        this.albumId = albumId;
        this.composer = composer;
        this.artUri = artUri;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getTime() {
        return time;
    }

    public Uri getPath() {
        return path;
    }
}
