/*
 * Binds artist song models to the shared song row. Picks and previews go to the artist screen's
 * selectSong with the row position and a flag that is true only when the play icon was tapped.
 */
package adapters;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_ArtistSongsActivity;
import com.cynevex.player.virtualdj.music.dj_model.ArtistSongsModel;

import java.util.ArrayList;

/**
 * The artist screen's rows: a tap picks the song, the play icon previews it.
 */
public class ArtistSongsAdapter extends SongRowsAdapter<ArtistSongsModel> {
    private final DJ_ArtistSongsActivity activity;

    public ArtistSongsAdapter(DJ_ArtistSongsActivity activity, ArrayList<ArtistSongsModel> songs) {
        super(activity, songs);
        this.activity = activity;
    }

    @Override
    protected String title(ArtistSongsModel song) {
        // Artist song models expose their title through getTitle_name rather than getTitle.
        return song.getTitle_name();
    }

    @Override
    protected String duration(ArtistSongsModel song) {
        return song.getDuration();
    }

    @Override
    protected void select(int position, boolean preview) {
        activity.selectSong(position, preview);
    }
}
