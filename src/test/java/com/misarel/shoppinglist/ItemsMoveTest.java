/*
 * Exercises dragging items and sending them between lists on the main screen, using the same seed,
 * reload and settle pattern as the list tests, but through MainActivity's current fragment and
 * list id. Drag steps call the fragment's ListDragCallback methods directly, in the order
 * ItemTouchHelper would: select, then move or draw, then clearView to drop. Checks compare the
 * rows on screen with the stored rows from dbItems, which leaves out deleted items and sorts by
 * display order. The launched field follows whichever activity is live, including after a
 * rotation, so the After method closes the right one.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import app.fragments.ItemListFragment;
import app.fragments.ListDragCallback;
import app.ui.SelectListDialog;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Items on a shopping list: dragging rows, copying and moving items to another list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ItemsMoveTest {

    /**
     * Set by launchWith and replaced after Launcher.turn; closeActivity hands it to Launcher.close
     * after each test.
     */
    private MainActivity launched;

    @After
    public void closeActivity() throws Exception {
        Launcher.close(launched);
    }

    /** Drag handle rows: reorder by onMove, then a drop onto a group header puts the item into it. */
    @Test
    public void dragReordersItemsAndDropsOneIntoGroup() throws Exception {
        // Fruit is a group (type 1) with a color and is expanded. The three plain items start
        // outside any group, and each carries its own fid.
        MainActivity activity = launchWith(
                id -> item(id, 0, "f-milk", "Milk", 1, 0, false),
                id -> item(id, 0, "f-bread", "Bread", 2, 0, false),
                id -> item(id, 0, "f-apples", "Apples", 3, 0, false),
                id -> item(id, 1, "f-fruit", "Fruit", 4, 0xFF00AA00, true));
        assertEquals(List.of("Milk", "Bread", "Apples", "Fruit"), rowTexts(activity));
        ItemListFragment fragment = activity.getCurrentFragment();
        RecyclerView recycler = fragment.binding.recyclerView;
        ListDragCallback callback = fragment.touchCallback;

        // Apples is dragged to the top and let go.
        callback.onSelectedChanged(holder(activity, "Apples"), ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(recycler, holder(activity, "Apples"), holder(activity, "Milk"));
        callback.clearView(recycler, holder(activity, "Apples"));
        Launcher.settle();
        assertEquals(List.of("Apples", "Milk", "Bread", "Fruit"), rowTexts(activity));
        // The stored display order must match the screen after the drop.
        assertEquals(List.of("Apples", "Milk", "Bread", "Fruit"), dbTextsByOrder(activity));

        // Bread is dragged over the group header: 10% overlap is not enough, a full one is.
        RecyclerView.ViewHolder bread = holder(activity, "Bread");
        View fruit = holder(activity, "Fruit").itemView;
        View breadView = bread.itemView;
        // dY is how far Bread is drawn below its own place. This value puts Bread's bottom 10% of
        // its height past Fruit's top: for example, with Bread at 100 to 150 and Fruit's top at
        // 150, dY is 5, which is too little overlap to hover.
        callback.onChildDraw(new Canvas(), recycler, bread, 0,
                fruit.getTop() - breadView.getBottom() + breadView.getHeight() * 0.1f,
                ItemTouchHelper.ACTION_STATE_DRAG, true);
        assertEquals(RecyclerView.NO_POSITION, callback.getHoverPosition());
        // This dY lines Bread's top up with Fruit's top, a full overlap. Fruit becomes the hover
        // target, and Bread is drawn at 75% scale.
        callback.onChildDraw(new Canvas(), recycler, bread, 0, fruit.getTop() - breadView.getTop(),
                ItemTouchHelper.ACTION_STATE_DRAG, true);
        assertEquals(holder(activity, "Fruit").getAdapterPosition(), callback.getHoverPosition());
        assertEquals(0.75f, breadView.getScaleX(), 1e-6);
        // Dropping while Fruit is hovered puts Bread into the group and shows it after the header,
        // instead of only reordering.
        callback.clearView(recycler, bread);
        Launcher.settle();

        assertEquals(List.of("Apples", "Milk", "Fruit", "Bread"), rowTexts(activity));
        ItemEntity group = dbItem(activity, "Fruit");
        ItemEntity moved = dbItem(activity, "Bread");
        // Inside the group Bread takes Fruit's id, fid and color but keeps its own fid, and Apples
        // is left ungrouped.
        assertEquals(group.getId(), moved.getGroupId());
        assertEquals("f-fruit", moved.getGroupFid());
        assertEquals("f-bread", moved.getFid());
        assertEquals(0xFF00AA00, moved.getColor());
        assertEquals(0, dbItem(activity, "Apples").getGroupId());
    }

    /** Selection toolbar: copy Milk and move Soap to another list, picked in SelectListDialog. */
    @Test
    public void copyAndMoveSelectedItemsToAnotherList() throws Exception {
        MainActivity activity = launchWith(
                id -> item(id, 0, "f-milk", "Milk", 1, 0, false),
                id -> item(id, 0, "f-bread", "Bread", 2, 0, false),
                id -> item(id, 0, "f-soap", "Soap", 3, 0, false));
        long first = activity.getCurrentListId();
        // A second list is stored directly. After the settle, the first list's tab is clicked so
        // that its items show.
        long second = inThread(() -> dao(activity).insertList(
                new ListEntity(0, "", "Pharmacy", "", 1L, 0, 0.0, 0, false, 0)));
        Launcher.settle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(activity.indexOfListId(first)).view.performClick();
        Launcher.settle();
        assertEquals(List.of("Milk", "Bread", "Soap"), rowTexts(activity));

        // Copy leaves Milk in the first list, while move takes Soap out of it. Both land in
        // Pharmacy, whose items sort as Milk, then Soap, by display order.
        selectAndSend(activity, "Milk", R.id.action_copy, "Pharmacy");
        selectAndSend(activity, "Soap", R.id.action_move, "Pharmacy");

        assertEquals(List.of("Milk", "Bread"), rowTexts(activity));
        assertEquals(List.of("Milk", "Bread"), texts(dbItems(activity, first)));
        assertEquals(List.of("Milk", "Soap"), texts(dbItems(activity, second)));

        tabs.getTabAt(activity.indexOfListId(second)).view.performClick();
        Launcher.settle();
        assertEquals(second, activity.getCurrentListId());
        assertEquals(List.of("Milk", "Soap"), rowTexts(activity));

        // The phone is turned while the picker shows: the restored picker has lost its callback and closes,
        // and the new screen's picker copies again.
        holder(activity, "Soap").itemView.performLongClick();
        Launcher.settle();
        ((Toolbar) activity.findViewById(R.id.selection_toolbar)).getMenu().performIdentifierAction(R.id.action_copy, 0);
        Launcher.settle();
        // Launcher.turn returns the recreated activity, and launched is updated so the After
        // method closes that one.
        MainActivity turned = Launcher.turn(activity);
        launched = turned;
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("SelectListDialog"));
        ((TabLayout) turned.findViewById(R.id.tab_layout)).getTabAt(turned.indexOfListId(first)).view.performClick();
        Launcher.settle();
        selectAndSend(turned, "Bread", R.id.action_copy, "Pharmacy");
        // The new screen's picker works: Bread is added after Milk and Soap in the second list.
        assertEquals(List.of("Milk", "Soap", "Bread"), texts(dbItems(turned, second)));
    }

    /** Long press selects the row; the selection toolbar's action opens the list picker; a row is tapped. */
    static void selectAndSend(MainActivity activity, String text, int action, String listName)
            throws Exception {
        // A long press starts selection with only this row selected, so the action applies to it
        // alone.
        holder(activity, text).itemView.performLongClick();
        Launcher.settle();
        Toolbar selection = activity.findViewById(R.id.selection_toolbar);
        selection.getMenu().performIdentifierAction(action, 0);
        Launcher.settle();
        // The picker is found by its fragment tag; after a pick that tag must be gone.
        SelectListDialog dialog = (SelectListDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("SelectListDialog");
        assertNotNull("list picker shown", dialog);
        RecyclerView lists = dialog.binding.recyclerView;
        // Laid out like the item list, so the picker's rows exist as children.
        layout(lists);
        View pick = null;
        for (int i = 0; i < lists.getChildCount(); i++) {
            TextView name = lists.getChildAt(i).findViewById(R.id.text_list_name);
            // There is no break: if several rows share the name, the last one is tapped.
            if (name != null && listName.contentEquals(name.getText())) pick = lists.getChildAt(i);
        }
        assertNotNull("list " + listName + " in picker", pick);
        pick.performClick();
        Launcher.settle();
        Launcher.settle();
        // Picking closes the picker and ends selection, as assertSelectionEnded in the list tests
        // checks.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("SelectListDialog"));
        ItemsListTest.assertSelectionEnded(activity);
    }

    private MainActivity launchWith(ItemFactory... items) throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        launched = activity;
        // Items go to whichever list is current at launch.
        long listId = activity.getCurrentListId();
        inThread(() -> {
            for (ItemFactory f : items) dao(activity).insertItem(f.make(listId));
            return null;
        });
        // The fragment reloads after all inserts, then settles, before any rows are read.
        activity.getCurrentFragment().refreshItemsFromDb();
        Launcher.settle();
        return activity;
    }

    private interface ItemFactory { ItemEntity make(long listId); }

    private static ItemEntity item(long listId, int type, String fid, String text, long order, int color,
            boolean expanded) {
        // Only fid, type, list, text, display order, color and expanded flag vary. The group id is
        // 0, so every seeded item starts outside a group.
        return new ItemEntity(0, fid, type, 0, "", listId, text, 1, false, 0, order, 0, false,
                0.0, color, expanded, false, 0, 0, false, 0, 1.0, "", false, "");
    }

    private static ItemDao dao(MainActivity activity) {
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }


    private static List<ItemEntity> dbItems(MainActivity activity, long listId) throws Exception {
        List<ItemEntity> items = new ArrayList<>();
        for (ItemEntity e : inThread(() -> dao(activity).getAllItemsWithListNonLive(listId))) {
            // Items flagged deleted are left out.
            if (!e.getDeleted()) items.add(e);
        }
        // Sorted by display order, so the result can be compared with the screen's top-to-bottom
        // order.
        items.sort(Comparator.comparingLong(ItemEntity::getDisplayOrder));
        return items;
    }

    private static List<String> dbTextsByOrder(MainActivity activity) throws Exception {
        return texts(dbItems(activity, activity.getCurrentListId()));
    }

    private static List<String> texts(List<ItemEntity> items) {
        List<String> texts = new ArrayList<>();
        for (ItemEntity e : items) texts.add(e.getText());
        return texts;
    }

    private static ItemEntity dbItem(MainActivity activity, String text) throws Exception {
        for (ItemEntity e : dbItems(activity, activity.getCurrentListId())) {
            // Searches only the current list's items that are not deleted; no match fails with an
            // AssertionError.
            if (e.getText().equals(text)) return e;
        }
        throw new AssertionError("no item " + text);
    }

    private static void layout(RecyclerView recycler) {
        // An exact layout of 360 by 4000 pixels makes every row of these short lists a child.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 360, 4000);
    }

    /** Texts of the rows the current list's RecyclerView shows, top to bottom. */
    private static List<String> rowTexts(MainActivity activity) {
        RecyclerView recycler = activity.getCurrentFragment().binding.recyclerView;
        layout(recycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.text);
            // Rows without a text view are skipped.
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    /** The view holder of the row showing the given text. */
    private static RecyclerView.ViewHolder holder(MainActivity activity, String text) {
        // Called to lay out the RecyclerView so that the children searched below exist.
        rowTexts(activity);
        RecyclerView recycler = activity.getCurrentFragment().binding.recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = recycler.getChildAt(i).findViewById(R.id.text);
            if (view != null && text.contentEquals(view.getText())) {
                // Returns the holder, so the drag callbacks get the same kind of argument
                // ItemTouchHelper would pass; no match throws an AssertionError.
                return recycler.getChildViewHolder(recycler.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + text);
    }
}
