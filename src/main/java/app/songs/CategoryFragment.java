/*
 * Builds the Artists or Albums tab from one MediaStore scan. load() reads every music row, groups
 * rows by album id or artist id into model objects, and fills the public albums or artists list.
 * An inline adapter then shows one row per group. The flag from newInstance, kept in the fragment
 * arguments, picks the grouping and drives loading, binding and opening alike. A row tap sends the
 * group's title and its songs as extras to the matching songs activity.
 */
package app.songs;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_AlbumSongsActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_ArtistSongsActivity;
import com.cynevex.player.virtualdj.music.dj_model.AlbumSongsModel;
import com.cynevex.player.virtualdj.music.dj_model.AlbumsModel;
import com.cynevex.player.virtualdj.music.dj_model.ArtistSongsModel;
import com.cynevex.player.virtualdj.music.dj_model.ArtistsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.adapters.SongAdapter;

/**
 * The Artists or the Albums tab: the device's music grouped by artist or by album. A tap opens
 * the group's songs for a pick, whose result comes back to the song list with request code 1.
 */
public class CategoryFragment extends Fragment {
    /**
     * Argument key for the grouping flag: true groups by album, false by artist.
     */
    public static final String KEY_ALBUMS = "albums";

    /**
     * Filled by load(). After each load only the list matching the flag has entries; the other is
     * empty.
     */
    public final ArrayList<ArtistsModel> artists = new ArrayList<>();
    public final ArrayList<AlbumsModel> albums = new ArrayList<>();

    /**
     * Storing the flag in the arguments rather than a field lets it survive when the system
     * recreates the fragment.
     */
    public static CategoryFragment newInstance(boolean albums) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_ALBUMS, albums);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dj_frag_songs, container, false);
        TextView emptyView = view.findViewById(R.id.tv_empty_songs);
        RecyclerView recyclerView = view.findViewById(R.id.rv_songs);
        // requireArguments throws IllegalStateException when no arguments were set, so this
        // fragment has to be built through newInstance.
        boolean byAlbum = requireArguments().getBoolean(KEY_ALBUMS);
        load(byAlbum);
        // The count is read once, after loading. getItemCount returns this fixed number, so later
        // changes to the lists don't resize the list view.
        int count = byAlbum ? albums.size() : artists.size();
        // With no groups, e.g. no music on the device, the empty text shows and the list hides.
        emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<SongAdapter.Holder>() {
            @Override
            public SongAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SongAdapter.Holder(inflater.inflate(R.layout.dj_item_song, parent, false));
            }

            @Override
            public void onBindViewHolder(SongAdapter.Holder holder, int position) {
                // Group rows have nothing to preview, so the shared row's play icon is hidden.
                holder.play.setVisibility(View.GONE);
                holder.title.setText(byAlbum ? albums.get(position).getTitle() : artists.get(position).getArtist());
                int songs = byAlbum ? albums.get(position).getNumber_of_songs() : artists.get(position).getNumber_of_tracks();
                // The subtitle is the group's song count, e.g. an album with 3 scanned songs shows
                // "3 songs".
                holder.subtitle.setText(songs + " songs");
                // The position is read at tap time from the holder, not captured when bound.
                holder.itemView.setOnClickListener(v -> open(byAlbum, holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        return view;
    }

    /**
     * The songs travel as a parcelable list extra, so the model lists must hold Parcelable items.
     * The extra key differs between albums and artists.
     */
    private void open(boolean byAlbum, int position) {
        Intent intent;
        if (byAlbum) {
            intent = new Intent(getActivity(), DJ_AlbumSongsActivity.class)
                    .putExtra("title", albums.get(position).getTitle())
                    .putParcelableArrayListExtra("album_songs_list", albums.get(position).getAlbum_songs_list());
        } else {
            intent = new Intent(getActivity(), DJ_ArtistSongsActivity.class)
                    .putExtra("title", artists.get(position).getArtist())
                    .putParcelableArrayListExtra("artist_songs_list", artists.get(position).getArtist_songs_list());
        }
        // Started from the activity, so the pick reaches DJ_AllSongsListActivity.onActivityResult.
        requireActivity().startActivityForResult(intent, 1);
    }

    /**
     * Both maps are built on each call, but only the one for the chosen grouping receives entries.
     */
    private void load(boolean byAlbum) {
        LinkedHashMap<Long, ArtistsModel> artistGroups = new LinkedHashMap<>();
        LinkedHashMap<Long, AlbumsModel> albumGroups = new LinkedHashMap<>();
        // A null projection asks for all columns of every external audio row flagged as music, in
        // the provider's default order. The LinkedHashMaps keep groups in the order their first
        // song appears.
        Cursor cursor = requireActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // With no cursor, the lists keep whatever an earlier load left in them.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing
            // rather than returning -1.
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
            // Duration comes in milliseconds and integer division drops the fraction, e.g. 185400
            // ms gives 185 s, shown as 3:05 (185/60 = 3, and 185%60 = 5 padded to two digits).
            long seconds = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)) / 1000;
            String time = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
            // The DATA column holds the file path string, which is parsed into a Uri.
            Uri path = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
            // Appending the album id means every song of one album gets the same art Uri.
            Uri artUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
            if (byAlbum) {
                // The first song of an album creates its group, with count 0 and the album and
                // artist names of that first row. Later songs with the same album id only join its
                // list.
                AlbumsModel group = albumGroups.get(albumId);
                if (group == null) {
                    group = new AlbumsModel(albumId, album, artist, artUri, 0, new ArrayList<>());
                    albumGroups.put(albumId, group);
                }
                group.getAlbum_songs_list().add(new AlbumSongsModel(title, path, time));
                // The count is set to the list size after every add, so a group of three songs
                // ends with 3.
                group.setNumber_of_songs(group.getAlbum_songs_list().size());
            } else {
                // Grouping is by artist id, not name, so two ids sharing one name give two rows.
                long artistId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
                ArtistsModel group = artistGroups.get(artistId);
                if (group == null) {
                    // The artist group takes its art Uri from its first song's album.
                    group = new ArtistsModel(artistId, artist, 0, 0, artUri, new ArrayList<>());
                    artistGroups.put(artistId, group);
                }
                // _ID and DATE_ADDED are read only for artist songs, whose model carries more
                // fields than the album song model.
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                long added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
                group.getArtist_songs_list().add(new ArtistSongsModel(title, id, artist, path, albumId, album, added, artUri, time));
                group.setNumber_of_tracks(group.getArtist_songs_list().size());
            }
        }
        cursor.close();
        // The pager keeps this fragment and rebuilds its view on a revisit: list each group once.
        albums.clear();
        artists.clear();
        albums.addAll(albumGroups.values());
        artists.addAll(artistGroups.values());
    }
}
