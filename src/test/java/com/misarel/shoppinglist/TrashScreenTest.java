/*
 * Robolectric tests for the trash bin screen. Each test first calls openWithTrash, which launches
 * the app, fills the database with deleted items and a deleted list, and opens the screen from the
 * drawer. The tests then click rows, toolbar buttons and dialogs, and check the visible rows
 * against database state. The fields main, shopping and party are set there and later read by item
 * and inTrash. Database work runs through inThread, and Launcher.settle runs after each action
 * that reloads the list.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.TextRowTrashGroupBinding;
import com.misarel.shoppinglist.databinding.TextRowTrashItemBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopTemplatesBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;

import app.filter.TrashViewHolder;
import app.fragments.TrashFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The trash bin, opened from the drawer of the launched app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TrashScreenTest {

    /**
     * Set by openWithTrash; item and inTrash open the database through this context, so they only
     * work after it has run.
     */
    private MainActivity main;
    /**
     * Id of the list that is current when the app launches; Fruit, Pears, Milk and Bread go on it.
     */
    private long shopping;
    /**
     * Id of the inserted list that openWithTrash deletes, which puts its item Cake in the trash.
     */
    private long party;

    /** Deleted items show with their list's name, deleted lists' too; groups open and close; sort and search. */
    @Test
    public void trashShowsDeletedItemsUnderTheirListsGroupsSortAndSearch() throws Exception {
        TrashBinActivity screen = openWithTrash();
        // Pears follows its group row Fruit because groups start open; Bread is absent because it
        // was never deleted.
        assertEquals(List.of("Fruit", "Pears", "Milk", "Cake"), rows(screen));
        assertEquals("Shopping list", listName(screen, "Milk"));
        assertEquals("Shopping list", listName(screen, "Fruit"));
        assertEquals("Party", listName(screen, "Cake"));

        // Collapsing one group hides only its children, so just Pears disappears.
        groupRow(screen, "Fruit").buttonFolderExpand.performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Milk", "Cake"), rows(screen));
        ToolbarTopTemplatesBinding toolbar = fragment(screen).binding.topToolbar.binding;
        // The expand-all button toggles: this first press opens every group, and the second press
        // below closes them all.
        toolbar.buttonExpandAll.performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Pears", "Milk", "Cake"), rows(screen));
        toolbar.buttonExpandAll.performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Milk", "Cake"), rows(screen));

        // With Fruit collapsed, sorting gives the texts in alphabetical order.
        toolbar.buttonSort.performClick();
        Launcher.settle();
        assertEquals(List.of("Cake", "Fruit", "Milk"), rows(screen));

        ((ToolbarTopSearchComponentViewBinding) toolbar.searchView.getViewBinding()).buttonSearch.performClick();
        ((ToolbarTopSearchComponentEditBinding) toolbar.searchView.getEditBinding()).editSearch.setText("mil");
        // The lowercase query "mil" still matches "Milk", and no other row.
        Launcher.settle();
        assertEquals(List.of("Milk"), rows(screen));
    }

    /**
     * Selected items, of a kept list and of a deleted one together, are restored to their lists (the deleted list
     * comes back too), or deleted permanently after a confirmation.
     */
    @Test
    public void selectedItemsRestoredOrDeletedPermanently() throws Exception {
        TrashBinActivity screen = openWithTrash();
        Toolbar selection = screen.findViewById(R.id.selection_toolbar);

        // Checking one row shows the selection toolbar with a count of 1.
        itemRow(screen, "Milk").selectionCheckbox.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, selection.getVisibility());
        assertEquals("1", ((TextView) screen.findViewById(R.id.selection_count)).getText().toString());
        itemRow(screen, "Cake").selectionCheckbox.performClick();
        Launcher.settle();
        // Milk comes from the kept list and Cake from the deleted list, so one restore covers both
        // cases.
        selection.getMenu().performIdentifierAction(R.id.action_restore, 0);
        // Read before settle, since settling could run past the snackbar's display time.
        assertEquals(screen.getString(R.string.trash_items_restored), snackbar(screen));
        Launcher.settle();
        assertEquals(View.GONE, selection.getVisibility());
        // Only the Fruit group and Pears, which were not selected, remain.
        assertEquals(List.of("Fruit", "Pears"), rows(screen));
        assertFalse(item("Milk").getDeleted());
        assertFalse(item("Cake").getDeleted());
        // Restoring Cake also clears the deleted flag of its list Party.
        assertFalse(inThread(() -> dao(main).getListById(party)).getDeleted());
        // Back on the main screen the deleted list is a tab again, in front and selected as a new list is;
        // each list's page shows its restored item.
        TemplatesScreenTest.backTo(main);
        // The tabs follow the lists again once the drawer, still open, is closed.
        ListsScreensTest.pressBack(main);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Two tabs again: the launch list and the restored Party.
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, main.getTabIndex(party));
        assertEquals(party, main.getCurrentListId());
        tabs.getTabAt(main.getTabIndex(shopping)).view.performClick();
        Launcher.settle();
        assertNotNull(ItemsOnListTest.findText(TemplatesScreenTest.mainList(main), "Milk"));
        tabs.getTabAt(main.getTabIndex(party)).view.performClick();
        Launcher.settle();
        assertNotNull(ItemsOnListTest.findText(TemplatesScreenTest.mainList(main), "Cake"));

        // The trash screen was built apart from main, so it can still be driven after going back.
        itemRow(screen, "Pears").selectionCheckbox.performClick();
        Launcher.settle();
        selection.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        assertTrue(inTrash("Pears"));
        // The selection survives the cancel, so the same item is deleted again, this time
        // confirmed.
        selection.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertFalse(inTrash("Pears"));
        // Fruit stays because only Pears was selected.
        assertEquals(List.of("Fruit"), rows(screen));
    }

    /** The clear button asks first: no keeps the trash, yes empties it. */
    @Test
    public void clearTrashAfterConfirmation() throws Exception {
        TrashBinActivity screen = openWithTrash();
        ToolbarTopTemplatesBinding toolbar = fragment(screen).binding.topToolbar.binding;

        toolbar.buttonClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        // Four rows, the same count the screen showed on opening.
        assertEquals(4, rows(screen).size());

        toolbar.buttonClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(List.of(), rows(screen));
        assertFalse(inTrash("Milk") || inTrash("Pears") || inTrash("Fruit") || inTrash("Cake"));
        // Once the trash is empty, the recycler is hidden and the empty hint shows instead.
        assertEquals(View.VISIBLE, fragment(screen).binding.hintNoItems.getVisibility());
    }

    /**
     * The trash holds, from the list Party deleted from its tab menu, its item Cake, then from the
     * started app's list a group Fruit with Pears and an item Milk; Bread is still on the list.
     * Then the drawer's trash button starts the screen.
     */
    private TrashBinActivity openWithTrash() throws Exception {
        // The launched app's current list becomes the shopping list.
        main = (MainActivity) Launcher.launch();
        shopping = main.getCurrentListId();
        // The list's displayed name is the "Party" argument.
        party = inThread(() -> dao(main).insertList(new ListEntity(0, "", "Party", "", 2, 0, 0.0, 0, false, 0)));
        // Cake is inserted as not deleted; it reaches the trash only through its list's deletion
        // below.
        inThread(() -> dao(main).insertItem(item(party, 0, 0, "Cake", 4, false)));
        Launcher.settle();
        // The tab menu's delete entry asks for confirmation, and the positive button accepts it.
        ListsTabMenuTest.tabMenu(main, party, main.getString(R.string.list_tab_menu_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // Only the launch list's tab remains after Party is deleted.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        inThread(() -> {
            ItemDao dao = dao(main);
            // Type 1 makes Fruit a group; its returned id becomes Pears' group id.
            long fruit = dao.insertItem(item(shopping, 1, 0, "Fruit", 1, true));
            dao.insertItem(item(shopping, 0, fruit, "Pears", 1, true));
            dao.insertItem(item(shopping, 0, 0, "Milk", 2, true));
            // Bread is not deleted, so it never shows in the trash.
            dao.insertItem(item(shopping, 0, 0, "Bread", 3, false));
            // The lambda returns a value because inThread returns the lambda's result.
            return null;
        });
        // The trash button of the drawer, which stays open behind the trash screen.
        ListsScreensTest.tapMenuButton(main);
        main.getNavigationBinding().buttonTrash.performClick();
        Launcher.settle();
        // Under Robolectric the click only records the intent; the activity is then built from it
        // by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TrashBinActivity.class.getName(), started.getComponent().getClassName());
        TrashBinActivity screen = Robolectric.buildActivity(TrashBinActivity.class, started).setup().get();
        Launcher.settle();
        return screen;
    }

    /**
     * Builds an item row where type 1 marks a group, which also sets the boolean passed as type ==
     * 1. A deleted item gets a deletion time of now + 10 - order: for example, order 1 gives now +
     * 9 and order 3 gives now + 7, so lower orders count as deleted later. A kept item gets 0.
     */
    private static ItemEntity item(long listId, int type, long groupId, String text, long order, boolean deleted) {
        return new ItemEntity(0, "", type, groupId, "", listId, text, 1, false, 0, order, 0, false, 0.0, 0,
                type == 1, false, 0, 0, deleted, deleted ? System.currentTimeMillis() + 10 - order : 0, 1.0, "", false, "");
    }

    private static ItemDao dao(android.content.Context context) {
        return ItemDatabase.Companion.getInstance(context).itemDao();
    }

    /**
     * Scans every item row and returns the first whose text matches; throws AssertionError when
     * none does.
     */
    private ItemEntity item(String text) throws Exception {
        for (ItemEntity e : inThread(() -> dao(main).getAllItemsNonLive())) {
            if (e.getText().equals(text)) return e;
        }
        throw new AssertionError("no item " + text);
    }

    /** The text of the snackbar the screen shows once background work is done (caught before it times out). */
    static String snackbar(android.app.Activity screen) throws InterruptedException {
        // Up to 60 rounds, each sleeping 50 ms and then idling the main looper by 10 ms, so about
        // 3 s of real time and 600 ms of looper time before giving up with null.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            if (text != null) return text.getText().toString();
        }
        return null;
    }

    /** Whether the item is in the trash: deleted, not yet deleted permanently. */
    private boolean inTrash(String text) throws Exception {
        return inThread(() -> {
            // A permanently deleted item keeps its row with the flag set, so this query counts
            // only rows still waiting in the trash. moveToFirst is true when at least one row
            // matches.
            try (android.database.Cursor trash = ItemDatabase.Companion.getInstance(main).query(
                    "SELECT id FROM items WHERE deleted = 1 AND deleted_permanently = 0 AND text = ?",
                    new Object[] {text})) {
                return trash.moveToFirst();
            }
        });
    }

    private static TrashFragment fragment(TrashBinActivity screen) {
        return screen.trashFragmentRef.get();
    }

    /** Texts of the rows shown, top to bottom. */
    private static List<String> rows(TrashBinActivity screen) {
        RecyclerView recycler = fragment(screen).binding.recyclerView;
        // Forces a layout so the recycler has child views to read.
        TemplatesScreenTest.layout(recycler);
        List<String> texts = new ArrayList<>();
        // A hidden recycler, as after clearing, gives an empty list rather than stale children.
        if (recycler.getVisibility() != View.VISIBLE) return texts;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.text);
            // Children without a text view are skipped, so only rows with text are listed.
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    private static TrashViewHolder holder(TrashBinActivity screen, String text) {
        // Called only to force the layout; the returned texts are ignored.
        rows(screen);
        RecyclerView recycler = fragment(screen).binding.recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = recycler.getChildAt(i).findViewById(R.id.text);
            // contentEquals is used because getText returns a CharSequence, not always a String.
            if (view != null && text.contentEquals(view.getText())) {
                return (TrashViewHolder) recycler.getChildViewHolder(recycler.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static TextRowTrashItemBinding itemRow(TrashBinActivity screen, String text) {
        // The cast fails with ClassCastException if the text belongs to a group row.
        return (TextRowTrashItemBinding) holder(screen, text).getBinding();
    }

    private static TextRowTrashGroupBinding groupRow(TrashBinActivity screen, String text) {
        // The cast fails with ClassCastException if the text belongs to an item row.
        return (TextRowTrashGroupBinding) holder(screen, text).getBinding();
    }

    private static String listName(TrashBinActivity screen, String text) {
        // Reads the row's list-name view, which holds the name of the list the item came from.
        return ((TextView) holder(screen, text).itemView.findViewById(R.id.text_list)).getText().toString();
    }
}
