/*
 * Album record passed between components as a Parcelable. writeToParcel and the private Parcel
 * constructor carry id, title, artist, thumbnail Uri and song count, in that same order. The song
 * list is not written to the parcel, so an album rebuilt from one has a null list until
 * setAlbum_songs_list is called.
 */
package com.cynevex.player.virtualdj.music.dj_model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumsModel implements Parcelable {
    private long id;
    private String title;
    private String artist;
    private Uri album_thumb;
    private int number_of_songs;
    /**
     * Held by reference: the getter and setter hand over the list object itself, so changes
     * through it show in this model.
     */
    private ArrayList<AlbumSongsModel> album_songs_list;

    public static final Parcelable.Creator<AlbumsModel> CREATOR = new Parcelable.Creator<AlbumsModel>() {
        @Override
        public AlbumsModel createFromParcel(Parcel parcel) {
            return new AlbumsModel(parcel);
        }

        @Override
        public AlbumsModel[] newArray(int size) {
            return new AlbumsModel[size];
        }
    };

    public AlbumsModel(long id, String title, String artist, Uri album_thumb, int number_of_songs, ArrayList<AlbumSongsModel> album_songs_list) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album_thumb = album_thumb;
        this.number_of_songs = number_of_songs;
        this.album_songs_list = album_songs_list;
    }

    /**
     * Reads must mirror writeToParcel field by field; changing one side alone shifts every later
     * value.
     */
    private AlbumsModel(Parcel parcel) {
        this.id = parcel.readLong();
        this.title = parcel.readString();
        this.artist = parcel.readString();
        // Uri's class loader lets readParcelable rebuild the Uri, and a thumbnail written as null
        // comes back as null.
        this.album_thumb = parcel.readParcelable(Uri.class.getClassLoader());
        this.number_of_songs = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 means nothing in the parcel is a file descriptor.
        return 0;
    }

    public ArrayList<AlbumSongsModel> getAlbum_songs_list() {
        return this.album_songs_list;
    }

    public long getId() {
        return this.id;
    }

    public Uri getAlbum_thumb() {
        return this.album_thumb;
    }

    public String getArtist() {
        return this.artist;
    }

    public int getNumber_of_songs() {
        return this.number_of_songs;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAlbum_songs_list(ArrayList<AlbumSongsModel> album_songs_list) {
        this.album_songs_list = album_songs_list;
    }

    public void setAlbum_thumb(Uri album_thumb) {
        this.album_thumb = album_thumb;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber_of_songs(int number_of_songs) {
        this.number_of_songs = number_of_songs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.artist);
        parcel.writeParcelable(this.album_thumb, flags);
        parcel.writeInt(this.number_of_songs);
    }
}
