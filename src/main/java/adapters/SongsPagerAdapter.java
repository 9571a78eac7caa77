/*
 * Supplies the three song-list pages. Position 0 is a fresh SongsFragment; any other position gets
 * a CategoryFragment.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.songs.CategoryFragment;
import app.songs.SongsFragment;

/**
 * The song list's pages in tab order: Songs, Artists, Albums.
 */
public class SongsPagerAdapter extends FragmentPagerAdapter {

    public SongsPagerAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new SongsFragment();
        }
        // Position 1 passes false for artists, and position 2 passes true for albums.
        return CategoryFragment.newInstance(position == 2);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
