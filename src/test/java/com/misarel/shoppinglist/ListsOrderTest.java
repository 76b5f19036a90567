/*
 * Robolectric tests of list order and of list creation from the FAB menu. The drag test puts a
 * second list in the database and opens the lists screen from the intent that the main screen's
 * Lists button started. It drags through the ItemTouchHelper callback on that screen's
 * RecyclerView, then checks the stored order, the rows, the main screen's tabs and that the
 * current list stays current. The second test opens the add-list dialog through ActionRunner 9,
 * fills in a name, the third colour and a budget, then checks the stored list and the selected
 * tab. Launcher.settle after each step lets database work and posted UI updates finish.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.language.ActionRunner;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.ListsActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.ColorPanel;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.PriceView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists and navigation: reordering lists, a new list from the FAB menu. */
@RunWith(RobolectricTestRunner.class)
public class ListsOrderTest {


    /**
     * TabLayout.getTabAt returns null outside 0 to count minus one, so the caller must pass an
     * index that exists.
     */
    private static String tabText(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        return String.valueOf(tabs.getTabAt(index).getText());
    }

    /** Dragging a list on the lists screen stores the new order, and the main screen's tabs follow it. */
    @Test
    public void dragOnListsScreenReordersListsAndTabs() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        String firstName = inThread(dao::getAllListsNonLive).get(0).getName();
        long first = activity.getCurrentListId();
        // Inserted straight into the database; after settle the launch's list is expected as tab 0
        // and Bakery as tab 1.
        long second = inThread(() -> dao.insertList(new ListEntity(0L, "", "Bakery", "",
                System.currentTimeMillis() + 60_000L, 0, 0.0, 0L, false, 0L)));
        Launcher.settle();
        assertEquals(firstName, tabText(activity, 0));
        assertEquals("Bakery", tabText(activity, 1));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Selecting tab 0 makes the launch's list current; the last assertions check that this
        // survives the reorder.
        tabs.getTabAt(0).view.performClick();
        Launcher.settle();
        assertEquals(first, activity.getCurrentListId());

        activity.getNavigationBinding().buttonLists.performClick();
        // Robolectric only records the started intent, so the test builds ListsActivity from that
        // intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ListsActivity screen = Robolectric.buildActivity(ListsActivity.class, started).setup().get();
        Launcher.settle();
        RecyclerView rows = screen.findViewById(R.id.recycler_view_lists);
        // Measure and layout are run by hand in a 1000 by 2000 frame so that holders exist for
        // positions 0 and 1; without a layout findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder top = rows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder bottom = rows.findViewHolderForAdapterPosition(1);
        assertEquals(firstName, ((TextView) top.itemView.findViewById(R.id.text_list_name)).getText().toString());

        // The drag callback of the ItemTouchHelper attached to the rows: the top row is dropped below.
        ItemTouchHelper.Callback callback = null;
        // An attached ItemTouchHelper is registered as an item decoration, so scanning the
        // decorations finds it; its callback is private and is read from mCallback by reflection.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                callback = (ItemTouchHelper.Callback) field.get(rows.getItemDecorationAt(i));
            }
        }
        assertNotNull(callback);
        // Replays a real drag's callback calls in order: select for drag, move top onto bottom, go
        // back to idle, then clearView.
        callback.onSelectedChanged(top, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(rows, top, bottom);
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(rows, top);
        Launcher.settle();

        List<ListEntity> stored = inThread(dao::getAllListsNonLive);
        // The stored order is now Bakery first, then the launch's list.
        assertEquals(second, stored.get(0).getId());
        assertEquals(first, stored.get(1).getId());
        // Laid out again so that position 0 is rebound and shows the new order.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("Bakery", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_list_name)).getText().toString());
        assertEquals("Bakery", tabText(activity, 0));
        assertEquals(firstName, tabText(activity, 1));
        // The list shown before stays shown at its new place.
        assertEquals(first, activity.getCurrentListId());
        // The selection moves to index 1 with the list instead of staying on index 0.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    /** The FAB menu's "new list" entry (ActionRunner 9) opens the dialog; the saved list becomes the selected tab. */
    @Test
    public void newListFromFabMenuBecomesSelectedTab() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        new ActionRunner(activity, 9).invoke();
        Launcher.settle();
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddListDialog");
        assertNotNull(dialogFragment);
        Dialog dialog = dialogFragment.requireDialog();
        NameView nameView = dialog.findViewById(R.id.list_name);
        ColorPanel colors = dialog.findViewById(R.id.color_panel);
        PriceView budgetView = dialog.findViewById(R.id.list_budget);
        nameView.getEditText().setText("Pets");
        // Child 2 of the colour panel is clicked, matching R.color.list_color_3 in the check
        // below.
        colors.getChildAt(2).performClick();
        budgetView.getPriceEdit().setText("40");
        // Settles between typing and Done, and again after, so the insert has finished before the
        // lists are read.
        Launcher.settle();
        nameView.getNameEditBinding().buttonNewItemDone.performClick();
        Launcher.settle();

        ListEntity created = null;
        for (ListEntity list : inThread(dao::getAllListsNonLive)) {
            if (list.getName().equals("Pets")) created = list;
        }
        assertNotNull(created);
        assertEquals(activity.getColor(R.color.list_color_3), created.getColor());
        assertEquals(40.0, created.getBudget(), 0.001);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Two tabs: the launch's list and Pets.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Pets", tabText(activity, tabs.getSelectedTabPosition()));
        assertEquals(created.getId(), activity.getCurrentListId());
    }

}
