package adapters;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;

import java.io.IOException;
import java.util.ArrayList;

import app.adapters.SongAdapter;

/**
 * My Mixes rows, one per recorded file: a tap picks the mix, the play icon previews it.
 */
public class MixesAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {

    public interface ItemPickListener {
        void onItemPicked(int position, boolean isSearchList);
    }

    public static MediaPlayer mediaPlayer;
    public ItemPickListener itemPickListener;
    private final Activity activity;
    private final ArrayList<String> paths;

    public MixesAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public SongAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.dj_item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final SongAdapter.Holder holder, int position) {
        String path = paths.get(position);
        holder.title.setText(path.substring(path.lastIndexOf("/") + 1));
        holder.itemView.setOnClickListener(v -> {
            if (itemPickListener != null) itemPickListener.onItemPicked(holder.getAdapterPosition(), false);
        });
        holder.play.setOnClickListener(v -> preview(paths.get(holder.getAdapterPosition())));
    }

    private void preview(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
