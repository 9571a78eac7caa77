/*
 * Binds album song models to the shared song row. Picks and previews go to the album screen's
 * selectSong with the row position and a flag that is true only when the play icon was tapped.
 */
package adapters;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AlbumSongsActivity;
import com.cynevex.player.virtualdj.music.dj_model.AlbumSongsModel;

import java.util.ArrayList;

/**
 * The album screen's rows: a tap picks the song, the play icon previews it.
 */
public class AlbumSongsAdapter extends SongRowsAdapter<AlbumSongsModel> {
    private final DJ_AlbumSongsActivity activity;

    public AlbumSongsAdapter(DJ_AlbumSongsActivity activity, ArrayList<AlbumSongsModel> songs) {
        super(activity, songs);
        // A typed copy of the activity is kept because the base class stores it only as a plain
        // Activity, used for inflating rows.
        this.activity = activity;
    }

    @Override
    protected String title(AlbumSongsModel song) {
        return song.getTitle();
    }

    @Override
    protected String duration(AlbumSongsModel song) {
        return song.getDuration();
    }

    @Override
    protected void select(int position, boolean preview) {
        activity.selectSong(position, preview);
    }
}
