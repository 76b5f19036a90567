/*
 * Robolectric tests of the main screen's list tabs: making a list through the new-list dialog,
 * following swipes and tab taps between lists, showing each tab's name and item-count badge, and
 * deleting a list from its tab's menu. Each test launches through Launcher.launch. It writes or
 * reads lists and items through the DAO on a worker thread via inThread, and calls Launcher.settle
 * so that the screen has caught up with the database before asserting. The lists helper gives the
 * stored side, and ItemsOnListTest.row finds on-screen rows.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.ColorPanel;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.PriceView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lists and navigation: new list, switching lists, the tab menu, CSV export. */
@RunWith(RobolectricTestRunner.class)
public class ListsNavigationTest {


    /**
     * A method reference to the non-live query, run through inThread so that Room gets it off the
     * test's thread.
     */
    private static List<ListEntity> lists(MainActivity activity) throws Exception {
        return inThread(ItemDatabase.Companion.getInstance(activity).itemDao()::getAllListsNonLive);
    }

    /** Fills the open NewListDialog (name, second colour, budget) and presses its done button. */
    private static int fillListDialog(MainActivity activity, String tag, String name, String budget) throws Exception {
        // Finds the dialog by the caller's tag, so any dialog holding these three views can be
        // filled this way.
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shown", dialogFragment);
        Dialog dialog = dialogFragment.requireDialog();
        NameView nameView = dialog.findViewById(R.id.list_name);
        ColorPanel colors = dialog.findViewById(R.id.color_panel);
        PriceView budgetView = dialog.findViewById(R.id.list_budget);
        nameView.getEditText().setText(name);
        // Child 1 of the colour panel is clicked; the method returns R.color.list_color_2 as the
        // colour the caller should find stored.
        colors.getChildAt(1).performClick();
        budgetView.getPriceEdit().setText(budget);
        // Settles between typing and pressing Done, and again after, so the insert has finished
        // when the method returns.
        Launcher.settle();
        nameView.getNameEditBinding().buttonNewItemDone.performClick();
        Launcher.settle();
        return activity.getColor(R.color.list_color_2);
    }

    @Test
    public void newListFromDrawerBecomesSelectedTab() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        // The drawer's new-list button is expected to open the dialog tagged AddListDialog.
        activity.findViewById(R.id.button_new_list).performClick();
        Launcher.settle();
        int color = fillListDialog(activity, "AddListDialog", "Hardware", "25");

        ListEntity created = null;
        for (ListEntity list : lists(activity)) {
            if (list.getName().equals("Hardware")) created = list;
        }
        assertNotNull(created);
        assertEquals(color, created.getColor());
        assertEquals(25.0, created.getBudget(), 0.001);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Two tabs: the launch's own list plus the new one.
        assertEquals(2, tabs.getTabCount());
        TabLayout.Tab selected = tabs.getTabAt(tabs.getSelectedTabPosition());
        assertEquals("Hardware", String.valueOf(selected.getText()));
        // The new list is made current, not only selected in the tab bar.
        assertEquals(created.getId(), activity.getCurrentListId());
    }

    @Test
    public void switchListsBySwipeAndTabShowsNameAndBadge() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        com.misarel.shoppinglist.db.ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        long first = lists(activity).get(0).getId();
        // The second list and its two items are written straight to the database, bypassing the
        // UI; the screen must pick them up after settle.
        long second = inThread(() -> dao.insertList(new ListEntity(0, "", "Pharmacy", "", 1L, 0, 0.0, 0, false, 0)));
        inThread(() -> dao.insertItem(ItemEntity.Companion.createItem(second, "Soap")));
        inThread(() -> dao.insertItem(ItemEntity.Companion.createItem(second, "Plasters")));
        Launcher.settle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Tab positions are looked up with indexOfListId rather than assumed.
        int secondIndex = activity.indexOfListId(second);
        TabLayout.Tab secondTab = tabs.getTabAt(secondIndex);
        assertEquals("Pharmacy", String.valueOf(secondTab.getText()));
        // The badge counts the list's items, two for Pharmacy, while the empty first list has no
        // badge.
        assertNotNull(secondTab.getBadge());
        assertEquals(2, secondTab.getBadge().getNumber());
        assertNull(tabs.getTabAt(activity.indexOfListId(first)).getBadge());

        // Swipe: the pager moves to the other page, the tab and the current list follow.
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        int firstIndex = activity.indexOfListId(first);
        // Moving the pager with smooth scrolling, as a swipe does; the tab selection and the
        // current list id must follow it.
        pager.setCurrentItem(firstIndex, true);
        Launcher.settle();
        assertEquals(firstIndex, tabs.getSelectedTabPosition());
        assertEquals(first, activity.getCurrentListId());

        // Tap on the other list's tab.
        tabs.getTabAt(secondIndex).view.performClick();
        Launcher.settle();
        // A tab tap must move the pager as well as change the current list.
        assertEquals(secondIndex, pager.getCurrentItem());
        assertEquals(second, activity.getCurrentListId());

        // The choice stays when the lists change in the database.
        inThread(() -> dao.insertItem(ItemEntity.Companion.createItem(first, "Milk")));
        // Read first so copy keeps every field but the name and the version, which goes up by one.
        ListEntity renamed = lists(activity).stream().filter(l -> l.getId() == second).findFirst().get();
        // The lambda returns null because inThread takes a Callable and updateList is called only
        // for its effect.
        inThread(() -> { dao.updateList(renamed.copy(renamed.getId(), renamed.getFid(), "Chemist", renamed.getKey(),
                renamed.getDisplayOrder(), renamed.getColor(), renamed.getBudget(), renamed.getVersion() + 1,
                false, 0)); return null; });
        Launcher.settle();
        // After both writes the second list is still current, the first tab's badge counts its one
        // new item, and the renamed tab shows Chemist.
        assertEquals(second, activity.getCurrentListId());
        assertEquals(1, tabs.getTabAt(activity.indexOfListId(first)).getBadge().getNumber());
        assertEquals("Chemist", String.valueOf(tabs.getTabAt(activity.indexOfListId(second)).getText()));
    }

    @Test
    public void tabMenuDeletesListAndItsItemsGoToTrash() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        com.misarel.shoppinglist.db.ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        long first = lists(activity).get(0).getId();
        long second = inThread(() -> dao.insertList(new ListEntity(0, "", "Garden", "", 1L, 0, 0.0, 0, false, 0)));
        long seeds = inThread(() -> dao.insertItem(ItemEntity.Companion.createItem(second, "Seeds")));
        Launcher.settle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());

        View tabView = tabs.getTabAt(activity.indexOfListId(second)).view;
        tabView.performLongClick();
        Launcher.settle();
        // The popup (appcompat) has no Robolectric shadow: its item goes to the same handler.
        androidx.appcompat.widget.PopupMenu menu = new androidx.appcompat.widget.PopupMenu(activity, tabView);
        menu.inflate(R.menu.menu_list_tab);
        // The delete entry of the inflated menu_list_tab menu goes to the handler built for the
        // long-pressed tab view.
        new app.task.MultiTaskHandler(activity, 12, tabView).onMenuItemClick(menu.getMenu().findItem(R.id.list_tab_menu_delete));
        Launcher.settle();
        // The delete asks for confirmation: the latest dialog Robolectric recorded is that
        // AlertDialog, and its positive button confirms.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();

        // Only the first list's tab is left, and that list becomes current.
        assertEquals(1, tabs.getTabCount());
        assertEquals(first, activity.getCurrentListId());
        List<ListEntity> left = lists(activity);
        assertEquals(1, left.size());
        assertEquals(first, left.get(0).getId());
        // No item returned by getAllItemsNonLive still belongs to the deleted list, yet Seeds is
        // still found by id, flagged deleted.
        for (ItemEntity item : inThread(dao::getAllItemsNonLive)) {
            assertNotEquals(second, item.getListId());
        }
        ItemEntity trashed = inThread(() -> dao.getItemById(seeds));
        assertNotNull(trashed);
        assertEquals(true, trashed.getDeleted());

        // The items observer still runs after the delete: checking a group's last item checks the group.
        long fruit = inThread(() -> dao.insertItem(new ItemEntity(0, "", 1, 0, "", first, "Fruit", 1, false, 0, 1, 0,
                false, 0.0, 0, true, false, 0, 0, false, 0, 1.0, "", false, "")));
        inThread(() -> dao.insertItem(new ItemEntity(0, "", 0, fruit, "", first, "Pears", 1, false, 0, 2, 0,
                false, 0.0, 0, false, false, 0, 0, false, 0, 1.0, "", false, "")));
        // These rows were written behind the UI, so the fragment reloads from the database before
        // Pears is looked for as a row.
        activity.getItemsFragment().refreshItemsFromDb();
        Launcher.settle();
        ItemsOnListTest.row(activity, "Pears").binding.checkbox.performClick();
        Launcher.settle();
        // Ticking Pears, the group's only child, leaves the Fruit row checked in the database.
        assertEquals(true, inThread(() -> dao.getItemById(fruit)).getChecked());
    }
}
