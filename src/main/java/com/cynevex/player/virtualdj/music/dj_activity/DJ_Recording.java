/*
 * Lists the mp3 mixes under a folder named after the app on external storage, filters them by file
 * name, and, when the screen is opened from the mixer, returns a chosen mix for one of two decks.
 * onCreate scans the folder recursively into songFiles and shows the result through MixesAdapter.
 * Each keystroke in the search box rebuilds searchResults and a new adapter whose listener passes
 * fromSearch true. A pick opens showDishDialog, which sets deck fields on DJ_MixerActivity and
 * then calls onSongPicked to return the path and name and close.
 */
package com.cynevex.player.virtualdj.music.dj_activity;

import adapters.MixesAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdSequenceLoader;
import ads.AppOpenAdManager;
import ads.InterstitialAdHelper;

import com.cynevex.player.virtualdj.music.DJCore;
import com.cynevex.player.virtualdj.music.R;
import com.cynevex.player.virtualdj.music.dj_trendingapp.DJ_Ads_Api_Class;

import java.io.File;
import java.util.ArrayList;

import config.AdConfig;

import network.ConnectionDialog;
import network.NetworkChecker;

public class DJ_Recording extends DJ_Ads_Api_Class {
    public TextView titleView;
    public EditText searchEdit;
    public ImageView searchButton;
    public RecyclerView mixesList;
    /**
     * Holds the paths from songFiles that match the current query; it is rebuilt on every text
     * change and indexed by onSongPicked when fromSearch is true.
     */
    public ArrayList<String> searchResults = new ArrayList<>();
    public LinearLayout searchLayout;
    public ImageView okButton;
    /**
     * Compared with endsWith against the full path, with no dot required before the extension.
     */
    public String[] extensions = {"mp3"};
    public MixesAdapter mixesAdapter;
    /**
     * scanFolder appends every matching path here; picks from the unfiltered list index into it.
     */
    public ArrayList<String> songFiles = new ArrayList<>();
    public AppOpenAdManager appOpenAdManager;
    public AdConfig adConfig;
    // Position of the mix the user tapped, used once a deck is chosen
    private int pickedPosition;

    // Collects files with a known extension below the given folder, recursively
    public final void scanFolder(String path) {
        File rootFolder = new File(path);
        // A path that is not a directory, or whose listing is null or empty, adds nothing.
        if (rootFolder.isDirectory()) {
            File[] list = rootFolder.listFiles();
            if (list != null && list.length > 0) {
                for (File file : list) {
                    if (file.isDirectory()) {
                        scanFolder(file.getAbsolutePath());
                    } else {
                        // With a single extension each file is added at most once, but songFiles
                        // is never cleared here, so scanning the same folder again would append
                        // the paths a second time.
                        for (String extension : extensions) {
                            if (file.getAbsolutePath().endsWith(extension)) {
                                songFiles.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dj_recording);

        appOpenAdManager = ((DJCore) getApplication()).appOpenAdManager;
        adConfig = new AdConfig(DJ_Recording.this);

        if (!NetworkChecker.isConnected(this)) {
            ConnectionDialog.showConnectionDialog(DJ_Recording.this);
        }

        if (adConfig.getAdd_Status().equals("1")) {
            if (InterstitialAdHelper.adErrorCount == Integer.parseInt(adConfig.getExtra_Id())) {
                InterstitialAdHelper.adErrorCount = 0;
                InterstitialAdHelper.setFailStatus(this);
                InterstitialAdHelper.showInterstitial(this);
            } else {
                InterstitialAdHelper.adErrorCount++;
            }
            AdSequenceLoader.loadSequenceAd(this, findViewById(R.id.nativeAdContainer2));
        }

        titleView = findViewById(R.id.toolbarTitle);
        searchEdit = findViewById(R.id.ET_search);
        searchButton = findViewById(R.id.btnsearch);
        searchLayout = findViewById(R.id.LL_search);
        okButton = findViewById(R.id.btnOk);
        titleView.setText("My Mixes");
        searchButton.setVisibility(View.VISIBLE);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The folder is the external storage root plus the app_name string. mkdir creates only
        // that last level, and scanning a folder that still does not exist adds nothing.
        File mixesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name));
        if (!mixesFolder.exists()) {
            mixesFolder.mkdir();
        }
        scanFolder(mixesFolder.getPath());

        mixesList = findViewById(R.id.myMixes);
        mixesList.setHasFixedSize(true);
        // A span count of 1 lays the mixes out as a single vertical column.
        mixesList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));

        mixesAdapter = new MixesAdapter(this, songFiles);
        mixesList.setAdapter(mixesAdapter);
        mixesAdapter.notifyDataSetChanged();

        // This listener serves the unfiltered list, so it passes false and mixPos indexes
        // songFiles.
        mixesAdapter.itemPickListener = new MixesAdapter.ItemPickListener() {
            @Override
            public void onItemPicked(int mixPos, boolean isSearchList) {
                // Picks are ignored unless the caller sent "Uniq_id" equal to "DJ_MixerActivity";
                // the main screen sends none, so its picks do nothing.
                if ("DJ_MixerActivity".equals(getIntent().getStringExtra("Uniq_id"))) {
                    // The position is stored in a field because the dialog buttons call
                    // onSongPicked later, after this callback has returned.
                    pickedPosition = mixPos;
                    showDishDialog(false);
                }
            }
        };

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdit.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchResults.clear();
                if (searchEdit == null && searchEdit.getText().toString().length() <= 0 && searchEdit.getText().toString().equals("")) {
                    searchResults = songFiles;
                } else {
                    // Matching uses only the file name after the last "/" and ignores case. With
                    // the query "Mix", "/x/my_mix.mp3" matches through "my_mix.mp3". An empty
                    // query matches every path, since any string contains the empty string.
                    for (int i = 0; i < songFiles.size(); i++) {
                        String path = songFiles.get(i);
                        String title = path.substring(path.lastIndexOf("/") + 1);
                        if (title.toLowerCase().contains(searchEdit.getText().toString().toLowerCase())) {
                            searchResults.add(songFiles.get(i));
                        }
                    }
                }
                // A new adapter is built on each change with a listener that passes true, so after
                // any edit a pick indexes searchResults rather than songFiles.
                mixesAdapter = new MixesAdapter(DJ_Recording.this, searchResults);
                mixesList.setAdapter(mixesAdapter);
                mixesAdapter.notifyDataSetChanged();

                mixesAdapter.itemPickListener = new MixesAdapter.ItemPickListener() {
                    @Override
                    public void onItemPicked(int mixPos, boolean isSearchList) {
                        if ("DJ_MixerActivity".equals(getIntent().getStringExtra("Uniq_id"))) {
                            pickedPosition = mixPos;
                            showDishDialog(true);
                        }
                    }
                };
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with an empty query, which refills the
                // list with every file in a new adapter.
                searchEdit.setText("");
                searchLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        appOpenAdManager.showAd();
    }

    /**
     * fromSearch is carried into both buttons, so onSongPicked reads the list the pick came from.
     */
    public void showDishDialog(final boolean fromSearch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select dish for play this Song");

        // Dish A is the negative button and sets deck 0 and loadedA; Dish B is the positive button
        // and sets deck 1 and loadedB. Both set these statics before onSongPicked finishes the
        // screen. Dismissing the dialog any other way picks nothing.
        DialogInterface.OnClickListener deckAListener = (dialog, which) -> {
            DJ_MixerActivity.activeDeck = 0;
            DJ_MixerActivity.loadedA = true;
            onSongPicked(pickedPosition, fromSearch);
        };

        builder.setNegativeButton("Dish A", deckAListener);

        DialogInterface.OnClickListener deckBListener = (dialog, which) -> {
            DJ_MixerActivity.activeDeck = 1;
            DJ_MixerActivity.loadedB = true;
            onSongPicked(pickedPosition, fromSearch);
        };

        builder.setPositiveButton("Dish B", deckBListener);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * position is a position in songFiles, or in searchResults when fromSearch is true. The result keys
     * match those of the other song pickers.
     */
    public void onSongPicked(int position, boolean fromSearch) {
        // The two branches differ only in the source list. The title is the text after the last
        // slash, so "/a/b/mix.mp3" gives "mix.mp3"; a path with no slash is used whole, because
        // lastIndexOf returns -1.
        if (!fromSearch) {
            String path = songFiles.get(position);
            String title = path.substring(path.lastIndexOf("/") + 1);
            Intent result = new Intent();
            result.putExtra("URL", path);
            result.putExtra("SongTitle", title);
            setResult(RESULT_OK, result);
            // The return keeps the search branch from also running after finish().
            finish();
            return;
        }
        String path = searchResults.get(position);
        String title = path.substring(path.lastIndexOf("/") + 1);
        Intent result = new Intent();
        result.putExtra("URL", path);
        result.putExtra("SongTitle", title);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onPause() {
        // Any preview started from the list is released whenever this screen pauses, including
        // when another activity covers it.
        MediaPlayer mediaPlayer = MixesAdapter.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onPause();
    }
}
