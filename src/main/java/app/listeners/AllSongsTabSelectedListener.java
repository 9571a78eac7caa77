/*
 * Keeps the all-songs pager in step with the tab strip by driving the activity's public viewPager
 * field directly.
 */
package app.listeners;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_AllSongsListActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Selecting and reselecting a tab both move the pager to the tab's position; unselecting does nothing.
 */
public class AllSongsTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final DJ_AllSongsListActivity activity;

    public AllSongsTabSelectedListener(DJ_AllSongsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tab's zero-based index is used as the page index, so tab order must match page
        // order; true animates the page change.
        activity.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
