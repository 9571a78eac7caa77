/*
 * Record for one of an artist's songs, passed as a Parcelable. writeToParcel and the private
 * Parcel constructor both follow the public constructor's argument order: title, id, artist, path,
 * album id, album name, added date, album thumbnail, then duration. That order differs from the
 * order the fields are declared in, and the two methods must stay in step.
 */
package com.cynevex.player.virtualdj.music.dj_model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ArtistSongsModel implements Parcelable {
    private String album_name;

    private String artist_name;

    private long album_id;

    /**
     * Duration is kept as text, in whatever format the caller supplies.
     */
    private String duration;

    private long id;

    private Uri album_thumb;

    private long added_date_column;

    /**
     * The song's location is a Uri, written and read as a Parcelable.
     */
    private Uri path;

    private String title_name;

    public static final Parcelable.Creator<ArtistSongsModel> CREATOR = new Parcelable.Creator<ArtistSongsModel>() {
        @Override
        public ArtistSongsModel createFromParcel(Parcel parcel) {
            return new ArtistSongsModel(parcel);
        }

        @Override
        public ArtistSongsModel[] newArray(int size) {
            return new ArtistSongsModel[size];
        }
    };

    /**
     * id, album_id and added_date_column are all long, so swapping them at a call site still
     * compiles and mixes up the values. path and album_thumb are both Uri and can be swapped the
     * same way.
     */
    public ArtistSongsModel(String title_name, long id, String artist_name, Uri path, long album_id, String album_name, long added_date_column, Uri album_thumb, String duration) {
        this.title_name = title_name;
        this.id = id;
        this.artist_name = artist_name;
        this.path = path;
        this.album_id = album_id;
        this.album_name = album_name;
        this.added_date_column = added_date_column;
        this.album_thumb = album_thumb;
        this.duration = duration;
    }

    /**
     * Each read matches one write in writeToParcel. For example, the third long read is
     * added_date_column because it is the third long written, after id and album_id.
     */
    private ArtistSongsModel(Parcel parcel) {
        this.title_name = parcel.readString();
        this.id = parcel.readLong();
        this.artist_name = parcel.readString();
        this.path = parcel.readParcelable(Uri.class.getClassLoader());
        this.album_id = parcel.readLong();
        this.album_name = parcel.readString();
        this.added_date_column = parcel.readLong();
        // A second Uri is read with the same class loader, and either Uri comes back null if it
        // was written as null.
        this.album_thumb = parcel.readParcelable(Uri.class.getClassLoader());
        this.duration = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getAdded_date_column() {
        return this.added_date_column;
    }

    public long getAlbum_id() {
        return this.album_id;
    }

    public String getAlbum_name() {
        return this.album_name;
    }

    public Uri getAlbum_thumb() {
        return this.album_thumb;
    }

    public String getArtist_name() {
        return this.artist_name;
    }

    public String getDuration() {
        return this.duration;
    }

    public long getId() {
        return this.id;
    }

    public Uri getPath() {
        return this.path;
    }

    public String getTitle_name() {
        return this.title_name;
    }

    public void setAdded_date_column(long added_date_column) {
        this.added_date_column = added_date_column;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setAlbum_thumb(Uri album_thumb) {
        this.album_thumb = album_thumb;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPath(Uri path) {
        this.path = path;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    /**
     * Adding a field means adding a write here and the matching read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title_name);
        parcel.writeLong(this.id);
        parcel.writeString(this.artist_name);
        parcel.writeParcelable(this.path, flags);
        parcel.writeLong(this.album_id);
        parcel.writeString(this.album_name);
        parcel.writeLong(this.added_date_column);
        parcel.writeParcelable(this.album_thumb, flags);
        parcel.writeString(this.duration);
    }
}
