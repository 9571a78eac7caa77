package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_AlbumSongsActivity;
import com.cynevex.player.virtualdj.music.dj_model.AlbumSongsModel;

import java.util.ArrayList;

import app.adapters.SongAdapter;

/**
 * The album screen's rows: a tap picks the song, the play icon previews it.
 */
public class AlbumSongsAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {
    private final DJ_AlbumSongsActivity activity;
    private final ArrayList<AlbumSongsModel> songs;

    public AlbumSongsAdapter(DJ_AlbumSongsActivity activity, ArrayList<AlbumSongsModel> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public SongAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.dj_item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final SongAdapter.Holder holder, int position) {
        AlbumSongsModel song = songs.get(position);
        holder.title.setText(song.getTitle());
        holder.time.setText(song.getDuration());
        holder.itemView.setOnClickListener(v -> activity.selectSong(holder.getAdapterPosition(), false));
        holder.play.setOnClickListener(v -> activity.selectSong(holder.getAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
