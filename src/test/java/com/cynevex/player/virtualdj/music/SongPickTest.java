/*
 * Tests song picking against a fake MediaStore. Store answers the audio queries the picker screens
 * make, and @Before fills it with two music rows and one ringtone row, registers it, gives every
 * media player a 185000 ms duration and grants storage permission. Each test builds a picker
 * screen from the intent the previous screen started for result, then taps rows and preview
 * buttons. It checks the finishing screen's result with pickedLovely and forwards it with answer,
 * so a pick travels back up the chain. Static activity fields (deck players, preview player,
 * active deck) carry state between screens and tests.
 */
package com.cynevex.player.virtualdj.music;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore.Audio.Media;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AlbumSongsActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_ArtistSongsActivity;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;
import com.cynevex.player.virtualdj.music.dj_activity.MixerDecksTest;
import com.cynevex.player.virtualdj.music.dj_activity.DJ_SearchSong;

import app.songs.CategoryFragment;
import app.songs.SongsFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Picking a song for a deck from the phone's music (Songs, Artists, Albums, Search). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MixerDecksTest.DeviceEqualizer.class)
public class SongPickTest {
    /**
     * The picked result's "URL" extra and the players' data sources are compared against these
     * paths.
     */
    static final String LOVELY = "/sdcard/Music/lovely.mp3", BLUE = "/sdcard/Music/blue.mp3";
    /**
     * Each row follows Store's column order: id, title, artist, album, duration in ms, data path,
     * album id, composer, artist id, date added, is-music; 185000 ms shows as 3:05.
     */
    static final Object[] LOVELY_ROW = {1, "Lovely Day", "Bill", "Menagerie", 185000, LOVELY, 10, null, 100, 0, 1};
    /**
     * 62000 ms shows as 1:02; that differs from the 185000 ms every player reports, which proves
     * the time column comes from the cursor.
     */
    static final Object[] BLUE_ROW = {2, "Blue Monday", "Order", "Power", 62000, BLUE, 11, null, 101, 0, 1};
    /**
     * The last value 0 marks a non-music file, so the is-music filter drops it and it must never
     * appear in a list.
     */
    static final Object[] RING_ROW = {3, "Ringtone Love", "Phone", "Tones", 3000, "/sdcard/Ringtones/r.ogg", 12, null, 102, 0, 0};

    /** The phone's MediaStore audio table; answers the IS_MUSIC selection as MediaStore does. */
    public static class Store extends ContentProvider {
        /**
         * Static, so a test can swap the rows before building a screen; the provider reads them at
         * query time.
         */
        static Object[][] rows;

        @Override public Cursor query(Uri uri, String[] p, String selection, String[] args, String order) {
            // Any selection other than the is-music one throws, so a changed query fails the test
            // instead of quietly returning every row.
            if (selection != null && !selection.equals(Media.IS_MUSIC + " != 0")) throw new UnsupportedOperationException(selection);
            MatrixCursor c = new MatrixCursor(new String[]{Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DURATION,
                    Media.DATA, Media.ALBUM_ID, Media.COMPOSER, Media.ARTIST_ID, Media.DATE_ADDED, Media.IS_MUSIC});
            // With no selection every row comes back, ringtone included; with the is-music
            // selection, rows whose last value equals the Integer 0 are skipped, so the flag must
            // be stored as an int.
            for (Object[] row : rows) if (selection == null || !row[10].equals(0)) c.addRow(row);
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void phone() {
        Store.rows = new Object[][]{LOVELY_ROW, RING_ROW, BLUE_ROW};
        // Registering under MediaStore's own authority makes the app's queries of the external
        // audio URI reach this Store.
        ShadowContentResolver.registerProviderInternal(Media.EXTERNAL_CONTENT_URI.getAuthority(), new Store());
        // Preview and deck players get a 185000 ms duration from this, whatever path they open.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(185000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Empties the deck slots, which ends their progress threads before they post into a later test. */
    @After
    public void endProgressThreads() {
        DJ_MixerActivity.deckPlayers[0] = DJ_MixerActivity.deckPlayers[1] = null;
    }

    /**
     * Idling first lets the RecyclerView lay out and bind; a position not yet bound has no holder,
     * and this then throws.
     */
    static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Category pages are told apart by their KEY_ALBUMS argument, false for artists and true for
     * albums; a fragment without arguments, such as the Songs page, matches on type alone, and no
     * match fails the test.
     */
    static <T extends Fragment> T page(DJ_AllSongsListActivity list, Class<T> type, boolean albums) {
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getBoolean(CategoryFragment.KEY_ALBUMS) == albums))
                return type.cast(f);
        throw new AssertionError("no page " + type);
    }

    static DJ_AllSongsListActivity songList() {
        // Started without an intent, for tests that need no caller.
        return Robolectric.buildActivity(DJ_AllSongsListActivity.class).setup().get();
    }

    /** The screen finished with RESULT_OK and Lovely Day as "URL"/"SongTitle". */
    static Intent pickedLovely(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(LOVELY, result.getStringExtra("URL"));
        assertEquals("Lovely Day", result.getStringExtra("SongTitle"));
        return result;
    }

    /** Forwards a finished screen's result to the screen that started it for result. */
    static void answer(Activity caller, IntentForResult request, Activity screen) {
        // Every picker in the chain is expected to start the next one with request code 1.
        assertEquals(1, request.requestCode);
        // Hands the finished screen's code and intent to the caller's onActivityResult, as the
        // system would after finish.
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void songsTabPreviewsAndPicksOntoTheDeckThatAsked() throws Exception {
        // activeDeck is static; setting deck A here shows that the pick goes to deck B, whose load
        // button is touched.
        DJ_MixerActivity.activeDeck = 0;
        DJ_MixerActivity mixer = Robolectric.buildActivity(DJ_MixerActivity.class).setup().get();
        // Waits up to 10 s of real time, idling the looper every 100 ms, until the mixer's
        // background set-up has set soundButton.
        for (long end = SystemClock.uptimeMillis() + 10000; mixer.soundButton == null && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // Saved to prove later that loading deck B leaves deck A's title unchanged.
        String deckA = DJ_MixerActivity.songTitleA.getText().toString();
        mixer.loadButtonB.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        IntentForResult request = shadowOf(mixer).getNextStartedActivityForResult();
        DJ_AllSongsListActivity list = Robolectric.buildActivity(DJ_AllSongsListActivity.class, request.intent).setup().get();

        RecyclerView songs = page(list, SongsFragment.class, false).recyclerView;
        // Three rows are stored, but the ringtone is filtered out, leaving 2.
        assertEquals(2, songs.getAdapter().getItemCount());
        View first = row(songs, 0);
        assertEquals("Lovely Day", text(first, R.id.tv_song_title));
        assertEquals("Bill", text(first, R.id.tv_song_artist));
        assertEquals("3:05", text(first, R.id.tv_song_time));
        assertEquals("1:02", text(row(songs, 1), R.id.tv_song_time));

        // Tapping the second row's play button must release the first preview (state END) and
        // start a new player on that row's file.
        row(songs, 0).findViewById(R.id.iv_song_play).performClick();
        MediaPlayer preview = DJ_AllSongsListActivity.mediaPlayer;
        assertTrue(preview.isPlaying());
        row(songs, 1).findViewById(R.id.iv_song_play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        preview = DJ_AllSongsListActivity.mediaPlayer;
        assertTrue(preview.isPlaying());
        assertEquals(DataSource.toDataSource(BLUE), shadowOf(preview).getDataSource());
        assertFalse(list.isFinishing());

        // A tap on the row itself picks the song, which must also release the running preview.
        row(songs, 0).performClick();
        pickedLovely(list);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        answer(mixer, request, list);
        shadowOf(getMainLooper()).idle();
        // deckPlayers[1] is deck B; its player, both B labels and the static B title all take the
        // picked song.
        assertEquals(DataSource.toDataSource(LOVELY), shadowOf(DJ_MixerActivity.deckPlayers[1]).getDataSource());
        assertEquals("Lovely Day", DJ_MixerActivity.songTitleB.getText().toString());
        assertEquals("Lovely Day", mixer.trackLabelB.getText().toString());
        assertEquals("Lovely Day", mixer.trackNameB.getText().toString());
        assertEquals(deckA, DJ_MixerActivity.songTitleA.getText().toString());
    }

    @Test
    public void songsTabWithoutMusicShowsTheEmptyText() {
        // Only the non-music row remains, so the filtered cursor is empty and the list shows its
        // empty view instead.
        Store.rows = new Object[][]{RING_ROW};
        SongsFragment songs = page(songList(), SongsFragment.class, false);
        assertEquals(View.VISIBLE, songs.emptyView.getVisibility());
        assertEquals(View.GONE, songs.recyclerView.getVisibility());
    }

    @Test
    public void artistAndAlbumTabsOpenTheirSongsAndPickThroughTheList() {
        // Tab 1 is artists, reached by selecting the tab; tab 2 is albums, reached by paging
        // through 2, 0 and 2.
        for (int tab = 1; tab <= 2; tab++) {
            DJ_AllSongsListActivity list = songList();
            if (tab == 1) list.tabLayout.getTabAt(1).select();  // tap the tab
            else for (int p : new int[]{2, 0, 2}) list.viewPager.setCurrentItem(p);  // swipe away and back: page rebuilt
            shadowOf(getMainLooper()).idle();
            assertEquals(tab, list.viewPager.getCurrentItem());
            assertEquals(tab, list.tabLayout.getSelectedTabPosition());

            RecyclerView groups = page(list, CategoryFragment.class, tab == 2).requireView().findViewById(R.id.rv_songs);
            // Each stored music row has its own artist and album, so there are 2 groups of one
            // song each, hence "1 songs".
            assertEquals(2, groups.getAdapter().getItemCount());
            String name = tab == 1 ? "Bill" : "Menagerie";
            assertEquals(name, text(row(groups, 0), R.id.tv_song_title));
            assertEquals("1 songs", text(row(groups, 0), R.id.tv_song_artist));
            row(groups, 0).performClick();

            IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
            // The group name reaches the group's song screen in the "title" extra.
            assertEquals(name, request.intent.getStringExtra("title"));
            Class<? extends Activity> screen = tab == 1 ? DJ_ArtistSongsActivity.class : DJ_AlbumSongsActivity.class;
            assertEquals(screen.getName(), request.intent.getComponent().getClassName());
            Activity songs = Robolectric.buildActivity(screen, request.intent).setup().get();
            RecyclerView rows = songs.findViewById(tab == 1 ? R.id.rv_artist_songs : R.id.rv_album_songs);
            // The group screen lists only Lovely Day, again timed from its 185000 ms duration.
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals("3:05", text(row(rows, 0), R.id.tv_song_time));
            row(rows, 0).performClick();
            // The group screen returns Lovely Day to the list, and the list must then finish with
            // the same result, so a pick relays back to whoever opened the list.
            pickedLovely(songs);
            answer(list, request, songs);
            pickedLovely(list);
        }
    }

    @Test
    public void searchFiltersTitlesPicksAndGoesBack() {
        DJ_AllSongsListActivity list = songList();
        list.searchButton.performClick();
        IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        DJ_SearchSong search = Robolectric.buildActivity(DJ_SearchSong.class, request.intent).setup().get();
        // Matching ignores case: "LOVE" finds Lovely Day, Blue Monday does not match, and Ringtone
        // Love is never loaded.
        search.searchInput.setText("LOVE");
        assertEquals(1, search.songList.getAdapter().getItemCount());
        assertEquals("Lovely Day", text(row(search.songList, 0), R.id.tv_song_title));
        // An empty query shows no rows rather than every song.
        search.searchInput.setText("");
        assertEquals(0, search.songList.getAdapter().getItemCount());
        search.searchInput.setText("lovely");
        row(search.songList, 0).performClick();
        pickedLovely(search);
        answer(list, request, search);
        pickedLovely(list);

        // Back from the search returns to a list that stays open; back there stops the preview.
        list = songList();
        RecyclerView songs = page(list, SongsFragment.class, false).recyclerView;
        row(songs, 1).findViewById(R.id.iv_song_play).performClick();
        MediaPlayer preview = DJ_AllSongsListActivity.mediaPlayer;
        assertTrue(preview.isPlaying());
        list.searchButton.performClick();
        request = shadowOf(list).getNextStartedActivityForResult();
        search = Robolectric.buildActivity(DJ_SearchSong.class, request.intent).setup().get();
        // Back from search finishes with RESULT_CANCELED; the list must ignore that result and
        // keep its preview playing.
        search.findViewById(R.id.btnBack).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        answer(list, request, search);
        assertFalse(list.isFinishing());
        assertTrue(preview.isPlaying());
        // The list's own back button finishes it and releases the preview.
        list.backButton.performClick();
        assertTrue(list.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
    }

    /** Plays a row's preview; its player throws when used after release, as a phone's does. */
    static MediaPlayer preview(View row) {
        row.findViewById(R.id.iv_song_play).performClick();
        // With EMULATE, calls in an invalid state, such as after release, throw, so any use of a
        // released player fails the test.
        shadowOf(DJ_AllSongsListActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return DJ_AllSongsListActivity.mediaPlayer;
    }

    /** The list made again (as on rotation) releases the preview it replaces; a quick
     *  second tap after a pick or a back, while the screen closes, never reaches the released player. */
    @Test
    public void previewIsReleasedWhenReplacedAndNotUsedAfterRelease() {
        ActivityController<DJ_AllSongsListActivity> turned = Robolectric.buildActivity(DJ_AllSongsListActivity.class).setup();
        MediaPlayer playing = preview(row(page(turned.get(), SongsFragment.class, false).recyclerView, 0));
        // recreate builds a new list activity, which must release the preview the old one started.
        turned.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        for (int screen = 0; screen < 4; screen++) {  // Songs tab, an artist's songs, an album's songs, search
            DJ_AllSongsListActivity list = songList();
            Activity songs = list;
            RecyclerView rows = page(list, SongsFragment.class, false).recyclerView;
            if (screen == 1 || screen == 2) {
                list.viewPager.setCurrentItem(screen);
                row(page(list, CategoryFragment.class, screen == 2).requireView().findViewById(R.id.rv_songs), 0).performClick();
                // The cast gives both branches of the conditional one Activity class type for
                // buildActivity.
                songs = Robolectric.buildActivity((Class<? extends Activity>) (screen == 1 ? DJ_ArtistSongsActivity.class : DJ_AlbumSongsActivity.class),
                        shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
                rows = songs.findViewById(screen == 1 ? R.id.rv_artist_songs : R.id.rv_album_songs);
            } else if (screen == 3) {
                list.searchButton.performClick();
                DJ_SearchSong search = Robolectric.buildActivity(DJ_SearchSong.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
                search.searchInput.setText("lovely");
                songs = search;
                rows = search.songList;
            }
            MediaPlayer first = preview(row(rows, 0));
            // This click picks and starts finishing the screen, so the next preview tap arrives
            // while it closes.
            row(rows, 0).performClick();
            // The late tap must get a new player that plays, while the first one stays released.
            assertTrue(preview(row(rows, 0)).isPlaying());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
            pickedLovely(songs);
        }
        DJ_AllSongsListActivity list = songList();
        preview(row(page(list, SongsFragment.class, false).recyclerView, 0));
        // The second back lands while the list is already finishing; with EMULATE set, reaching
        // the released preview would throw.
        list.backButton.performClick();
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }
}
