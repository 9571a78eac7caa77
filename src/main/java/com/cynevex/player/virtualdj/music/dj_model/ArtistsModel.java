/*
 * Artist record passed as a Parcelable, holding the artist's album and track counts, a thumbnail
 * Uri and a list of that artist's songs. writeToParcel and the private Parcel constructor carry
 * id, name, album count, track count and thumbnail, in that order. The song list is not parcelled,
 * so an artist rebuilt from a parcel has a null list until setArtist_songs_list is called.
 */
package com.cynevex.player.virtualdj.music.dj_model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArtistsModel implements Parcelable {
    private long id;
    private String artist;
    /**
     * The counts are stored as given and are not checked against artist_songs_list.
     */
    private int number_of_albums;
    private int number_of_tracks;
    private Uri artist_thumb;
    /**
     * Held by reference: the getter returns the list object itself, so changes through it show in
     * this model.
     */
    private ArrayList<ArtistSongsModel> artist_songs_list;

    public static final Parcelable.Creator<ArtistsModel> CREATOR = new Parcelable.Creator<ArtistsModel>() {
        @Override
        public ArtistsModel createFromParcel(Parcel parcel) {
            return new ArtistsModel(parcel);
        }

        @Override
        public ArtistsModel[] newArray(int size) {
            return new ArtistsModel[size];
        }
    };

    public ArtistsModel(long id, String artist, int number_of_albums, int number_of_tracks, Uri artist_thumb, ArrayList<ArtistSongsModel> artist_songs_list) {
        this.id = id;
        this.artist = artist;
        this.number_of_albums = number_of_albums;
        this.number_of_tracks = number_of_tracks;
        this.artist_thumb = artist_thumb;
        this.artist_songs_list = artist_songs_list;
    }

    /**
     * Reads mirror writeToParcel: the two ints come back as albums then tracks, so swapping either
     * side swaps the counts.
     */
    private ArtistsModel(Parcel parcel) {
        this.id = parcel.readLong();
        this.artist = parcel.readString();
        this.number_of_albums = parcel.readInt();
        this.number_of_tracks = parcel.readInt();
        this.artist_thumb = parcel.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArtist() {
        return this.artist;
    }

    public Uri getArtist_thumb() {
        return this.artist_thumb;
    }

    public ArrayList<ArtistSongsModel> getArtist_songs_list() {
        return this.artist_songs_list;
    }

    public long getId() {
        return this.id;
    }

    public int getNumber_of_albums() {
        return this.number_of_albums;
    }

    public int getNumber_of_tracks() {
        return this.number_of_tracks;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtist_songs_list(ArrayList<ArtistSongsModel> artist_songs_list) {
        this.artist_songs_list = artist_songs_list;
    }

    public void setArtist_thumb(Uri artist_thumb) {
        this.artist_thumb = artist_thumb;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber_of_albums(int number_of_albums) {
        this.number_of_albums = number_of_albums;
    }

    public void setNumber_of_tracks(int number_of_tracks) {
        this.number_of_tracks = number_of_tracks;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.artist);
        parcel.writeInt(this.number_of_albums);
        parcel.writeInt(this.number_of_tracks);
        parcel.writeParcelable(this.artist_thumb, flags);
    }
}
