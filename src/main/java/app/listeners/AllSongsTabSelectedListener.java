package app.listeners;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Callbacks a and b both pass the tab's d to viewPager.v with true; c ignores the tab.
 */
public class AllSongsTabSelectedListener implements TabLayout.d_2 {

    private final DJ_AllSongsListActivity activity;

    public AllSongsTabSelectedListener(DJ_AllSongsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        int position = tab.d;
        activity.viewPager.v(position, true);
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        activity.viewPager.v(tab.d, true);
    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }
}
