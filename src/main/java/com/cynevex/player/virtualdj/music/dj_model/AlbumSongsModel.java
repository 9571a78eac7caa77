/*
 * Holds a track's title, duration text and content Uri, and flattens them into a Parcel so tracks
 * can pass between Android components. writeToParcel writes title, Uri and duration in that order,
 * and the private Parcel constructor, reached through CREATOR, reads them back in the same order.
 * The two methods must change together, or values land in the wrong fields.
 */
package com.cynevex.player.virtualdj.music.dj_model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of an album, passed to the album screen through a Parcel.
 */
public class AlbumSongsModel implements Parcelable {
    private String title;

    private String duration;

    private Uri path;

    public static final Parcelable.Creator<AlbumSongsModel> CREATOR = new Parcelable.Creator<AlbumSongsModel>() {
        @Override
        public AlbumSongsModel createFromParcel(Parcel parcel) {
            return new AlbumSongsModel(parcel);
        }

        @Override
        public AlbumSongsModel[] newArray(int size) {
            return new AlbumSongsModel[size];
        }
    };

    public AlbumSongsModel(String title, Uri path, String duration) {
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    private AlbumSongsModel(Parcel parcel) {
        this.title = parcel.readString();
        // The Uri is read with Uri's own class loader, matching writeParcelable below; a null path
        // written there comes back as null.
        this.path = parcel.readParcelable(Uri.class.getClassLoader());
        this.duration = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDuration() {
        return this.duration;
    }

    public Uri getPath() {
        return this.path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeParcelable(this.path, flags);
        parcel.writeString(this.duration);
    }
}
