/*
 * Lists recorded mix files by path and shows each file's name with no time. A row tap hands the
 * position to itemPickListener if one is set. A play-icon tap plays the file through one static
 * MediaPlayer that every instance shares.
 */
package adapters;

import android.app.Activity;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * My Mixes rows, one per recorded file: a tap picks the mix, the play icon previews it.
 */
public class MixesAdapter extends SongRowsAdapter<String> {

    public interface ItemPickListener {
        void onItemPicked(int position, boolean isSearchList);
    }

    public static MediaPlayer mediaPlayer;
    public ItemPickListener itemPickListener;

    public MixesAdapter(Activity activity, ArrayList<String> paths) {
        super(activity, paths);
    }

    @Override
    protected String title(String path) {
        // Keeps the text after the last slash, e.g. "Mixes/set1.wav" gives "set1.wav". With no
        // slash, lastIndexOf returns -1 and the whole string stays.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    @Override
    protected String duration(String path) {
        return null;
    }

    @Override
    protected void select(int position, boolean preview) {
        if (preview) {
            preview(items.get(position));
        } else if (itemPickListener != null) {
            // The second argument is always false from this adapter.
            itemPickListener.onItemPicked(position, false);
        }
    }

    private void preview(String path) {
        // Releasing the earlier player first stops any preview already playing, so only one plays
        // at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks until the file is ready. On IOException the unprepared player stays
            // in the field until the next preview releases it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
