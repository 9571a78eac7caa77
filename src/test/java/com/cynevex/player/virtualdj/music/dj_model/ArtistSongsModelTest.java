/*
 * Checks that a list of ArtistSongsModel placed in an Intent extra comes back with its fields
 * intact after the Intent is written to a Parcel and rebuilt from it.
 */
package com.cynevex.player.virtualdj.music.dj_model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArtistSongsModelTest {

    @Test
    public void songListSurvivesTheIntentParcel() {
        ArrayList<ArtistSongsModel> songs = new ArrayList<>();
        songs.add(new ArtistSongsModel("Lovely", 7L, "Band", Uri.parse("file:///music/lovely.mp3"),
                42L, "Album", 1600000000L, Uri.parse("content://media/external/audio/albumart/42"), "185000"));
        Intent intent = new Intent().putParcelableArrayListExtra("artist_songs_list", songs);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must be rewound to 0, or createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // The rebuilt extras are unparcelled lazily and need a class loader that can find
        // ArtistSongsModel; without one, reading the list can fail.
        back.setExtrasClassLoader(ArtistSongsModel.class.getClassLoader());
        ArtistSongsModel song = back.<ArtistSongsModel>getParcelableArrayListExtra("artist_songs_list").get(0);
        parcel.recycle();

        // Each getter is compared with its constructor argument, so fields written and read back
        // in different orders by the model's parcel code would show up as a mismatch here.
        assertEquals("Lovely", song.getTitle_name());
        assertEquals(7L, song.getId());
        assertEquals("Band", song.getArtist_name());
        assertEquals(Uri.parse("file:///music/lovely.mp3"), song.getPath());
        assertEquals(42L, song.getAlbum_id());
        assertEquals("Album", song.getAlbum_name());
        assertEquals(1600000000L, song.getAdded_date_column());
        assertEquals("185000", song.getDuration());
    }
}
