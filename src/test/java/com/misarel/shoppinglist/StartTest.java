package com.misarel.shoppinglist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ListEntity;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, creates its first list on first run and shows it as a tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstListShowsAsTabWithItsName() throws Exception {
        Activity activity = Launcher.launch();
        String name = activity.getString(R.string.first_list_name);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(name, String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(true, tabs.isShown());

        // Room refuses queries on the main thread, which is the test's thread.
        FutureTask<List<ListEntity>> query = new FutureTask<>(
                ItemDatabase.Companion.getInstance(activity).itemDao()::getAllListsNonLive);
        new Thread(query).start();
        List<ListEntity> lists = query.get();
        assertEquals(1, lists.size());
        assertEquals(name, lists.get(0).getName());
    }
}
