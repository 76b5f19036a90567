/*
 * Drives the shopping list's main screen under Robolectric: each test seeds items straight into
 * the app's item database, then checks both the rows on screen and the stored rows. Most tests
 * start through launchWith, which inserts items inside Launcher.inThread, asks the current list
 * fragment to reload and settles pending work. The groups test does the same steps by hand, so
 * that the children can carry the group's returned id. Every read of the screen goes through
 * rowTexts or row, which force a layout of the fragment's RecyclerView first.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ItemListFragment;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import app.language.CurrencyManager;
import app.ui.QuantityFormatter;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Items on a shopping list: sorting, totals, deleting, groups and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ItemsListTest {


    /**
     * Each helper fetches the DAO afresh from ItemDatabase.Companion.getInstance rather than
     * keeping one in a field.
     */
    private static ItemDao dao(Activity activity) {
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    /** An item (type 0) or group (type 1) of the list, at the given position. */
    private static ItemEntity item(long listId, int type, long groupId, String text, long order,
            boolean checked, double price, boolean expanded) {
        // The id is passed as 0, and the groups test uses insertItem's returned value as the
        // stored row's id. Only list, type, group, text, display order, checked flag, price and
        // expanded flag vary between test items.
        return new ItemEntity(0, "", type, groupId, "", listId, text, 1, checked, 0, order, 0, false,
                price, 0, expanded, false, 0, 0, false, 0, 1.0, "", false, "");
    }

    private static ItemListFragment fragment(Activity activity) {
        // The cast is unchecked, so every test assumes Launcher.launch starts a MainActivity.
        return ((MainActivity) activity).getItemsFragment();
    }

    private static long listId(Activity activity) {
        return fragment(activity).list.getId();
    }

    /** Texts of the rows the list's RecyclerView shows, top to bottom. */
    private static List<String> rowTexts(Activity activity) {
        RecyclerView recycler = fragment(activity).binding.recyclerView;
        // An exact layout of 360 by 4000 pixels makes the RecyclerView bind rows down that whole
        // height, so every row of these short lists is a child before the loop reads them.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 360, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.text);
            // Rows without a view with id text are skipped, so the result lists only rows that
            // show one.
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    private static Activity launchWith(ItemFactory... items) throws Exception {
        Activity activity = Launcher.launch();
        long listId = listId(activity);
        // The inserts are wrapped in Launcher.inThread, which returns the lambda's value; it is
        // null here and a list or an id elsewhere.
        inThread(() -> {
            for (ItemFactory f : items) dao(activity).insertItem(f.make(listId));
            return null;
        });
        // The fragment reloads from the database only after every insert, and Launcher.settle then
        // lets pending work finish before the caller reads rows.
        fragment(activity).refreshItemsFromDb();
        Launcher.settle();
        return activity;
    }

    /**
     * Takes the list id, which is known only after launch, so items can be described before the
     * activity exists.
     */
    private interface ItemFactory { ItemEntity make(long listId); }

    @Test
    public void sortButtonTogglesCustomAndAlphabeticalOrder() throws Exception {
        // Display orders 1, 2, 3 give the custom order Milk, Bread, Apples. That differs from the
        // alphabetical Apples, Bread, Milk, so each toggle shows on screen.
        Activity activity = launchWith(
                id -> item(id, 0, 0, "Milk", 1, false, 0, false),
                id -> item(id, 0, 0, "Bread", 2, false, 0, false),
                id -> item(id, 0, 0, "Apples", 3, false, 0, false));
        assertEquals(List.of("Milk", "Bread", "Apples"), rowTexts(activity));
        activity.findViewById(R.id.button_sort).performClick();
        Launcher.settle();
        assertEquals(List.of("Apples", "Bread", "Milk"), rowTexts(activity));
        // A second click returns to display order, not to a reversed alphabetical order.
        activity.findViewById(R.id.button_sort).performClick();
        Launcher.settle();
        assertEquals(List.of("Milk", "Bread", "Apples"), rowTexts(activity));
    }
    @Test
    public void bottomToolbarShowsTotalsAndBudgetBalanceInCurrency() throws Exception {
        // Worked numbers: checked Milk gives 2.5, and unchecked Bread and Apples give 1.25 + 3 =
        // 4.25. A budget of 10 less the checked 2.5 leaves a balance of 7.5.
        Activity activity = launchWith(
                id -> item(id, 0, 0, "Milk", 1, true, 2.5, false),
                id -> item(id, 0, 0, "Bread", 2, false, 1.25, false),
                id -> item(id, 0, 0, "Apples", 3, false, 3, false));
        // The list has no budget: the bottom toolbar's Budget button opens its field, Done stores it.
        activity.findViewById(R.id.button_input_budget).performClick();
        android.widget.EditText budget = activity.findViewById(R.id.edit_input_budget);
        assertEquals(true, budget.isShown());
        budget.setText("10");
        // Done on the field's editor is what stores the budget. Afterwards the Budget button and
        // the field's layout are both hidden.
        budget.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        assertEquals(10.0, fragment(activity).list.getBudget(), 1e-9);
        assertEquals(View.GONE, activity.findViewById(R.id.button_input_budget).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.input_budget_layout).getVisibility());
        // Each amount is expected as QuantityFormatter.formatNumber, then a space and the selected
        // currency's symbol, so the checks hold for whichever currency is selected.
        String symbol = " " + CurrencyManager.getSelectedCurrency(activity).symbol;
        assertEquals(QuantityFormatter.formatNumber(2.5) + symbol,
                ((TextView) activity.findViewById(R.id.text_price_checked)).getText().toString());
        assertEquals(QuantityFormatter.formatNumber(4.25) + symbol,
                ((TextView) activity.findViewById(R.id.text_price_unchecked)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balance_layout).getVisibility());
        assertEquals(QuantityFormatter.formatNumber(7.5) + symbol,
                ((TextView) activity.findViewById(R.id.balance_text)).getText().toString());
    }
    /** The row view showing the given text. */
    private static View row(Activity activity, String text) {
        // Called for its side effect: it lays out the RecyclerView so that the children searched
        // below exist.
        rowTexts(activity);
        RecyclerView recycler = fragment(activity).binding.recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = recycler.getChildAt(i).findViewById(R.id.text);
            // The first child whose text matches exactly wins; no match fails the test with an
            // AssertionError.
            if (view != null && text.contentEquals(view.getText())) return recycler.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void deleteSelectedItemsMovesThemToTrash() throws Exception {
        Activity activity = launchWith(
                id -> item(id, 0, 0, "Milk", 1, false, 0, false),
                id -> item(id, 0, 0, "Bread", 2, false, 0, false),
                id -> item(id, 0, 0, "Apples", 3, true, 0, false));
        long listId = listId(activity);
        // The snapshot is taken before any deletion, so its ids can be looked up again after the
        // rows leave the screen.
        List<ItemEntity> stored = inThread(() -> dao(activity).getAllItemsWithListNonLive(listId));
        // A long press starts selection with Bread already selected. Tapping Milk then toggles it,
        // so the count goes to 2 and back to 1.
        row(activity, "Bread").performLongClick();
        Launcher.settle();
        row(activity, "Milk").performClick();
        TextView count = activity.findViewById(R.id.selection_count);
        assertEquals("2", count.getText().toString());
        row(activity, "Milk").performClick();
        assertEquals("1", count.getText().toString());
        androidx.appcompat.widget.Toolbar selection = activity.findViewById(R.id.selection_toolbar);
        // Delete asks for confirmation, which the newest dialog's positive button gives.
        selection.getMenu().performIdentifierAction(R.id.action_delete, 0);
        Launcher.settle();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(List.of("Milk", "Apples"), rowTexts(activity));
        assertSelectionEnded((MainActivity) activity);
        assertEquals(3, stored.size());
        for (ItemEntity e : stored) {
            ItemEntity now = inThread(() -> dao(activity).getItemById(e.getId()));
            // Deleted items stay in the database with their deleted flag set. Only Bread is
            // flagged, and the item's text serves as the failure message.
            assertEquals(e.getText(), e.getText().equals("Bread"), now.getDeleted());
        }
        // The top toolbar's menu clears the checked items, then the whole list.
        clearFromMenu(activity, R.id.list_menu_clear_checked);
        // Apples is the only checked item, so clearing checked items leaves just Milk.
        assertEquals(List.of("Milk"), rowTexts(activity));
        clearFromMenu(activity, R.id.list_menu_clear_list);
        assertEquals(List.of(), rowTexts(activity));
        // By the end all three stored rows are still found by id, and each is flagged deleted.
        for (ItemEntity e : stored) {
            assertEquals(e.getText(), true, inThread(() -> dao(activity).getItemById(e.getId())).getDeleted());
        }
    }

    /** After the selection's command the selection toolbar is gone and the top toolbar is back. */
    static void assertSelectionEnded(MainActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.selection_toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topAppBar).getVisibility());
        assertEquals(false, activity.getSelectionAdapter().isSelectionMode());
        assertEquals(false, activity.selectionMode.isSelectionStarted());
    }

    private static void clearFromMenu(Activity activity, int menuItem) throws Exception {
        com.misarel.shoppinglist.ui.toolbars.TopMainToolbar toolbar = activity.findViewById(R.id.top_toolbar);
        // The action runs on the popup menu's model directly, without showing the popup.
        toolbar.getPopupMenu().getMenu().performIdentifierAction(menuItem, 0);
        Launcher.settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
    }
    private static boolean groupExpanded(Activity activity, String text) throws Exception {
        long listId = listId(activity);
        // Reads the stored expanded flag, not the screen, so a test can check that expanding is
        // saved. The first item with a matching text wins.
        for (ItemEntity e : inThread(() -> dao(activity).getAllItemsWithListNonLive(listId))) {
            if (e.getText().equals(text)) return e.getExpanded();
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void groupsExpandAndCollapseOneAndAllAndCountUncheckedItems() throws Exception {
        Activity activity = Launcher.launch();
        long listId = listId(activity);
        inThread(() -> {
            // The group is inserted first because its returned id is the groupId the three fruit
            // rows point at. Milk has group 0 and stays ungrouped.
            long group = dao(activity).insertItem(item(listId, 1, 0, "Fruit", 1, false, 0, false));
            dao(activity).insertItem(item(listId, 0, group, "Apples", 2, false, 0, false));
            dao(activity).insertItem(item(listId, 0, group, "Pears", 3, false, 0, false));
            dao(activity).insertItem(item(listId, 0, group, "Plums", 4, true, 0, false));
            dao(activity).insertItem(item(listId, 0, 0, "Milk", 5, false, 0, false));
            return null;
        });
        fragment(activity).refreshItemsFromDb();
        Launcher.settle();
        // The group starts collapsed, so its children are hidden.
        assertEquals(List.of("Fruit", "Milk"), rowTexts(activity));
        TextView count = row(activity, "Fruit").findViewById(R.id.unchecked_count);
        // Apples and Pears are unchecked and Plums is checked, so the group's count is 2.
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        // The group's own expand button toggles it and stores the new expanded flag; the children
        // show in display order under the header.
        row(activity, "Fruit").findViewById(R.id.button_folder_expand).performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Apples", "Pears", "Plums", "Milk"), rowTexts(activity));
        assertEquals(true, groupExpanded(activity, "Fruit"));
        row(activity, "Fruit").findViewById(R.id.button_folder_expand).performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Milk"), rowTexts(activity));

        // A selection ended by the selection toolbar's cancel button leaves expand-all working.
        row(activity, "Milk").performLongClick();
        Launcher.settle();
        androidx.appcompat.widget.Toolbar selection = activity.findViewById(R.id.selection_toolbar);
        for (int i = 0; i < selection.getChildCount(); i++) {
            // Every ImageButton child of the selection toolbar is clicked, which is how its cancel
            // button is reached here.
            if (selection.getChildAt(i) instanceof android.widget.ImageButton) selection.getChildAt(i).performClick();
        }
        Launcher.settle();
        assertSelectionEnded((MainActivity) activity);
        // Expand-all also toggles: the first click opens Fruit and saves it as expanded, and the
        // second closes it and saves it as collapsed.
        activity.findViewById(R.id.button_expand_all).performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Apples", "Pears", "Plums", "Milk"), rowTexts(activity));
        assertEquals(true, groupExpanded(activity, "Fruit"));
        activity.findViewById(R.id.button_expand_all).performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Milk"), rowTexts(activity));
        assertEquals(false, groupExpanded(activity, "Fruit"));
    }
    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        Activity activity = launchWith(id -> item(id, 0, 0, "Milk", 1, false, 0, false));
        long listId = listId(activity);
        // Bread is added without telling the fragment, so it shows only after the refresh below.
        inThread(() -> dao(activity).insertItem(item(listId, 0, 0, "Bread", 2, false, 0, false)));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = fragment(activity).binding.swipeRefreshLayout;
        // Refreshing is switched on first, so the final check shows that the refresh turned it
        // off.
        swipe.setRefreshing(true);
        // The listener the layout calls when the list is pulled down.
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        // setAccessible lets the test read the private field and call onRefresh directly, without
        // a drag gesture.
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Launcher.settle();
        assertEquals(List.of("Milk", "Bread"), rowTexts(activity));
        assertEquals(false, swipe.isRefreshing());
    }
}
