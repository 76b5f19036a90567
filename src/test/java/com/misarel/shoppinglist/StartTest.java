/*
 * Checks the first run: the launched app shows one tab named first_list_name, the bottom bar with
 * the add menu above it, and exactly one stored list with that name.
 */
package com.misarel.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ListEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, creates its first list on first run and shows it as a tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstListShowsAsTabWithItsName() throws Exception {
        // Launcher.launch starts the app as its launcher would; no list exists before this first
        // run.
        Activity activity = Launcher.launch();
        String name = activity.getString(R.string.first_list_name);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // One tab only, for the list created on first run.
        assertEquals(1, tabs.getTabCount());
        assertEquals(name, String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(true, tabs.isShown());
        // The bottom toolbar shows, with the add menu above it.
        View bottom = activity.findViewById(R.id.bottom_navigation);
        View addMenu = activity.findViewById(R.id.fabMenu);
        assertEquals(true, bottom.isShown());
        assertEquals(true, addMenu.isShown());
        // The add menu must have a nonzero height and end no lower than the top of the bottom bar,
        // so the two do not overlap.
        assertTrue(addMenu.getBottom() > addMenu.getTop());
        assertTrue(addMenu.getBottom() <= bottom.getTop());

        // The lists are read off the main thread through inThread.
        List<ListEntity> lists = Launcher.inThread(
                ItemDatabase.Companion.getInstance(activity).itemDao()::getAllListsNonLive);
        assertEquals(1, lists.size());
        assertEquals(name, lists.get(0).getName());
    }
}
