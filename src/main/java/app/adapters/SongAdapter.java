/*
 * Binds SongItem objects to the shared song row layout, and defines the row's view holder that
 * every other list reuses. Each bind sets the title, artist and time text and installs two click
 * handlers, both calling the one OnSongClickListener. A row tap passes preview false and a
 * play-icon tap passes true. The listener is a public field read at click time, so it can be set
 * after the adapter is attached, and a tap while none is set does nothing.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;

import java.util.ArrayList;

import app.models.SongItem;

/**
 * Song rows: a tap on the row picks the song, a tap on its play icon previews it.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {

    public interface OnSongClickListener {
        void onSongClick(int position, boolean preview);
    }

    public OnSongClickListener clickListener;
    private final Activity activity;
    private final ArrayList<SongItem> songs;

    public SongAdapter(Activity activity, ArrayList<SongItem> songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.dj_item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SongItem song = songs.get(position);
        holder.title.setText(song.getTitle());
        holder.subtitle.setText(song.getArtist());
        holder.time.setText(song.getTime());
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the row's place at tap time, which can differ from the
            // bound position after inserts or removals.
            if (clickListener != null) clickListener.onSongClick(holder.getAdapterPosition(), false);
        });
        holder.play.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSongClick(holder.getAdapterPosition(), true);
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * The row that every song, mix, artist and album list of the app shows.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per inflated row. A layout missing any of the four ids
         * leaves that field null, since findViewById returns null.
         */
        public final TextView title, subtitle, time;
        public final ImageView play;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_song_title);
            subtitle = view.findViewById(R.id.tv_song_artist);
            time = view.findViewById(R.id.tv_song_time);
            play = view.findViewById(R.id.iv_song_play);
        }
    }
}
