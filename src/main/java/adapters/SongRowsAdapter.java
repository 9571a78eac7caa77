/*
 * Generic base for the per-screen song lists. It holds the item list and the activity used for
 * inflating, inflates the shared song row, and on bind asks the subclass for each row's title and
 * time text. Both the row and its play icon route to the subclass's select with the holder's
 * current position and a preview flag. The row count follows the list size, so a caller that
 * changes the list must notify the adapter.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;

import java.util.ArrayList;

import app.adapters.SongAdapter;

/**
 * Rows of a list the user picks a track from: a tap on the row picks it, a tap on its play icon
 * previews it. Subclasses name each item and say what a pick or a preview does.
 */
public abstract class SongRowsAdapter<T> extends RecyclerView.Adapter<SongAdapter.Holder> {
    private final Activity activity;
    protected final ArrayList<T> items;

    protected SongRowsAdapter(Activity activity, ArrayList<T> items) {
        this.activity = activity;
        // The caller's list is held, not copied, so the caller's later changes show up here.
        this.items = items;
    }

    protected abstract String title(T item);

    protected abstract String duration(T item);

    protected abstract void select(int position, boolean preview);

    @Override
    public SongAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.dj_item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final SongAdapter.Holder holder, int position) {
        T item = items.get(position);
        holder.title.setText(title(item));
        holder.time.setText(duration(item));
        // The position is read at tap time from the holder, so a row that has moved since binding
        // still picks its current item.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition(), false));
        holder.play.setOnClickListener(v -> select(holder.getAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
