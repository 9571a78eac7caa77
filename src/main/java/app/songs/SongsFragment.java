/*
 * Lists the device's music files so the user can preview one or pick one to return to the calling
 * activity. onCreateView queries the media store and fills songs. onViewCreated then builds the
 * adapter, but only when that list is not empty. Preview and pick both use a MediaPlayer held in a
 * static field of DJ_AllSongsListActivity, so playback state is shared with that activity and
 * outlives this fragment.
 */
package app.songs;

import app.adapters.SongAdapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.models.SongItem;

import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;

import java.io.IOException;
import java.util.ArrayList;

public class SongsFragment extends Fragment {

    public TextView emptyView;
    /**
     * Null until onViewCreated finds at least one song, which is why onResume checks it.
     */
    public SongAdapter adapter;
    /**
     * Rebuilt on each view creation; click positions index into it, so the adapter must get this
     * same list.
     */
    public ArrayList<SongItem> songs;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.dj_frag_songs,container,false);
        emptyView = view.findViewById(R.id.tv_empty_songs);
        recyclerView = view.findViewById(R.id.rv_songs);

        songs = new ArrayList<>();

        // Keeps only rows flagged as music. The null projection returns all columns, and the null
        // sort order leaves ordering to the provider.
        Cursor musicCursor = requireActivity().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Audio.Media.IS_MUSIC+" != 0",
                null,
                null);
        // A null cursor leaves songs empty, so onViewCreated shows the empty view.
        if(musicCursor!=null) {
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            musicCursor.moveToFirst();
            while (!musicCursor.isAfterLast()) {
                String title = musicCursor.getString(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.TITLE));
                String artist = musicCursor.getString(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String album = musicCursor.getString(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.ALBUM));
                long duration = musicCursor.getLong(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.DURATION));
                // The store gives milliseconds; integer division drops the fraction, so 282900 ms
                // becomes 282 s.
                duration /= 1000;
                // 282 s gives minute 4 and seconds "42", shown as "4:42". Minutes are not capped,
                // so 3725 s shows "62:05".
                long minute = duration / 60;
                String strSecond = Long.toString(duration % 60);
                // duration % 60 is at most 59, so substring(0, 2) never shortens it. Single-digit
                // seconds, such as the 5 in 185 s, get a leading "0" instead.
                if (strSecond.length() >= 2)
                    strSecond = strSecond.substring(0, 2);
                else
                    strSecond = "0" + strSecond;
                String time = minute + ":" + strSecond;
                // This path string is what preview hands to MediaPlayer.setDataSource and what a
                // pick returns to the caller.
                Uri path = Uri.parse(musicCursor.getString(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.DATA)));
                long albumId = musicCursor.getLong(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                String composer = musicCursor.getString(musicCursor
                        .getColumnIndex(MediaStore.Audio.Media.COMPOSER));
                // Appends the album id to the album-art content URI, so id 12 gives
                // ".../albumart/12".
                Uri artUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
                songs.add(new SongItem(title, artist, album, time, path, albumId, composer, artUri));
                musicCursor.moveToNext();
            }
            // Closed once every row is copied into songs, so the cursor does not outlive this
            // call.
            musicCursor.close();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws rows from the current list; the media store is not queried again here.
        if(adapter!=null)
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Runs after onCreateView, so songs is already filled, or empty when the query found
        // nothing.
        if (songs.size() > 0)
        {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Assigned inside the call so that onResume can refresh the same adapter later.
            recyclerView.setAdapter(adapter=new SongAdapter(getActivity(), songs));
            adapter.clickListener = new SongAdapter.OnSongClickListener() {
                        @Override
                        public void onSongClick(int position, boolean preview) {
                            SongItem songItem=songs.get(position);

                            if(!preview){
                                Intent returnurl = new Intent();
                                // The caller reads the path under "URL" and the title under
                                // "SongTitle".
                                returnurl.putExtra("URL", songItem.getPath().toString());
                                returnurl.putExtra("SongTitle", songItem.getTitle());
                                // The result has to be set before finish so the calling activity
                                // receives it.
                                requireActivity().setResult(Activity.RESULT_OK, returnurl);
                                // A playing preview is stopped and released before leaving, and
                                // the static field is cleared.
                                if(DJ_AllSongsListActivity.mediaPlayer!=null && DJ_AllSongsListActivity.mediaPlayer.isPlaying())
                                {
                                    DJ_AllSongsListActivity.mediaPlayer.stop();
                                    DJ_AllSongsListActivity.mediaPlayer.release();
                                    DJ_AllSongsListActivity.mediaPlayer=null;
                                }
                                getActivity().finish();
                                Log.e("DJ_SongsFrag", "onClick: "+ songItem.getPath().toString());
                                return;
                            }

                            try {
                                // Any existing player is stopped if playing, then released and
                                // replaced, so at most one preview plays at a time.
                                if(DJ_AllSongsListActivity.mediaPlayer!=null && DJ_AllSongsListActivity.mediaPlayer.isPlaying())
                                {
                                    DJ_AllSongsListActivity.mediaPlayer.stop();
                                }
                                if(DJ_AllSongsListActivity.mediaPlayer!=null)
                                    DJ_AllSongsListActivity.mediaPlayer.release();
                                DJ_AllSongsListActivity.mediaPlayer=new MediaPlayer();
                                DJ_AllSongsListActivity.mediaPlayer.setDataSource(songItem.getPath().toString());
                                // prepare runs synchronously on the calling thread, and start
                                // follows only once it returns.
                                DJ_AllSongsListActivity.mediaPlayer.prepare();
                                DJ_AllSongsListActivity.mediaPlayer.start();
                            } catch (IOException e) {
                                // If the file cannot be opened or prepared, the error is printed
                                // and the click has no other effect.
                                e.printStackTrace();
                            }
                        }
                    };
        }
        else {
            // No songs: only the empty message is shown, and no adapter or click listener is set.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
