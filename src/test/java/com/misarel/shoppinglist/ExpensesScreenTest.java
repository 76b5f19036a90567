/*
 * Covers the purchase history screen opened from the main screen's drawer. The first test seeds
 * entries at fixed days and checks one item off on the main screen. It then checks row order, day
 * headers, which prices are struck through and the total, and filters by list, search text and
 * date options. The second test adds an expense through the FAB panel, deletes a row from its
 * long-press popup and clears everything from the menu. The package-visible helpers open, pick and
 * names are static so other tests can reuse them.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;
import static com.misarel.shoppinglist.ItemsOnListTest.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.CheckedItemsAdapter;
import app.fragments.ExpensesFragment;
import app.ui.QuantityFormatter;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.misarel.shoppinglist.databinding.InputLayoutExpenseBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding;
import com.misarel.shoppinglist.db.CheckedItemEntity;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.ListSelectView;
import com.misarel.shoppinglist.ui.input.SearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/** Purchase history (drawer -> ExpensesActivity): entries, filters, adding, deleting and clearing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ExpensesScreenTest {

    /**
     * An item checked on the main screen joins the history: rows newest first with a header above
     * each day, the latest entry of each name highlighted, the total below; then filtered by list,
     * by search and by date (the dialog's options and the range picker).
     */
    @Test
    public void historyShownWithDaysHighlightsTotalAndFilters() throws Exception {
        // The emulated device clock starts in 1970; the date filter's android.icu calendar reads it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));
        MainActivity main = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(main).itemDao();
        long first = main.getCurrentListId();
        // A time on the 15th of last month, so that day has entries of its own.
        long lastMonth = lastMonthNoon();
        inThread(() -> {
            long second = dao.insertList(new ListEntity(0L, "", "Second", "", 1L, 0, 0.0, 0L, false, 0L));
            // Milk last month on the first list at 1.0.
            dao.insertCheckedItem(entry("Milk", first, dao.getListById(first).getName(), lastMonth, 1.0));
            // Tea one minute after Milk, on the same day, so no header goes between them.
            dao.insertCheckedItem(entry("Tea", second, "Second", lastMonth + 60_000, 4.0));
            // Bread one day back (86,400,000 ms) on the second list at 2.0.
            return dao.insertCheckedItem(entry("Bread", second, "Second", System.currentTimeMillis() - 86_400_000L, 2.0));
        });
        Launcher.settle();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout))
                .getTabAt(main.indexOfListId(first)).select();
        Launcher.settle();
        // Adds Milk with quantity 1 and price 3.50 on the first list.
        ItemsOnListTest.addItem(main, "Milk", "1", "3.50", false);
        // Checking the item off writes it into the history as today's entry.
        ItemsOnListTest.row(main, "Milk").binding.checkbox.performClick();
        Launcher.settle();
        Launcher.settle();

        ExpensesActivity screen = open(main);
        ExpensesFragment fragment = screen.historyFragmentRef.get();
        RecyclerView rows = fragment.binding.recyclerView;
        // Newest first: today's Milk, yesterday's Bread, last month's Tea and then last month's
        // Milk.
        assertEquals(Arrays.asList("Milk", "Bread", "Tea", "Milk"), names(rows));
        RecyclerView.LayoutManager layout = rows.getLayoutManager();
        // A top decoration height above 0 is how a day header shows on a row.
        assertTrue("day header above today", layout.getTopDecorationHeight(rows.getChildAt(0)) > 0);
        assertTrue("day header above yesterday", layout.getTopDecorationHeight(rows.getChildAt(1)) > 0);
        assertTrue("day header above last month", layout.getTopDecorationHeight(rows.getChildAt(2)) > 0);
        assertEquals("same day, no header", 0, layout.getTopDecorationHeight(rows.getChildAt(3)));
        // Today's Milk is the latest Milk, so its price has no strike-through; the older Milk's
        // does.
        assertEquals(0, price(rows, 0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("older Milk not highlighted", Paint.STRIKE_THRU_TEXT_FLAG,
                price(rows, 3).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // All four entries: 3.5 + 2 + 4 + 1 = 10.5.
        assertEquals(QuantityFormatter.formatNumber(10.5), total(screen));

        // Filter by list from the toolbar's list selector; the two lists have two entries each.
        ListSelectView lists = fragment.binding.topToolbar.getListSelectView();
        // The second list keeps Bread and Tea: 2 + 4 = 6.
        pick(lists, "Second");
        assertEquals(Arrays.asList("Bread", "Tea"), names(rows));
        assertEquals(QuantityFormatter.formatNumber(6.0), total(screen));
        pick(lists, inThread(() -> dao.getListById(first)).getName());
        assertEquals(Arrays.asList("Milk", "Milk"), names(rows));
        // The all-lists entry brings all four rows back.
        pick(lists, screen.getString(R.string.expenses_all_lists));
        assertEquals(4, names(rows).size());

        // Search from the top toolbar.
        SearchView search = fragment.binding.topToolbar.binding.searchView;
        ((ToolbarTopSearchComponentViewBinding) search.getViewBinding()).buttonSearch.performClick();
        ((ToolbarTopSearchComponentEditBinding) search.getEditBinding()).editSearch.setText("tea");
        Launcher.settle();
        // "tea" finds "Tea", so the search ignores case.
        assertEquals(Arrays.asList("Tea"), names(rows));
        ((ToolbarTopSearchComponentEditBinding) search.getEditBinding()).editSearch.setText("");
        ((ToolbarTopSearchComponentEditBinding) search.getEditBinding()).buttonClose.performClick();
        Launcher.settle();

        // The date filter dialog from the top app bar's menu.
        dateOption(screen, R.id.radioToday);
        // Today leaves only the checked Milk at 3.5.
        assertEquals(Arrays.asList("Milk"), names(rows));
        assertEquals(QuantityFormatter.formatNumber(3.5), total(screen));
        dateOption(screen, R.id.radioYesterday);
        assertEquals(Arrays.asList("Bread"), names(rows));
        dateOption(screen, R.id.radioThisMonth);
        // Only Milk and Tea are checked, because yesterday's Bread falls in last month when today
        // is the 1st.
        assertTrue("this month: " + names(rows), names(rows).contains("Milk") && !names(rows).contains("Tea"));
        dateOption(screen, R.id.radioLastMonth);
        // Last month holds Tea and the older Milk, newest first.
        assertEquals(Arrays.asList("Tea", "Milk"), names(rows));
        // The range picker opens on the last month's range; confirming keeps it as a custom range.
        dateOption(screen, R.id.selectDateRangeButton);
        MaterialDatePicker<?> picker = null;
        // The picker is looked up among the fragments shown, since it is a dialog fragment.
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MaterialDatePicker) picker = (MaterialDatePicker<?>) shown;
        }
        assertNotNull("range picker", picker);
        // Confirming without a change keeps the range it opened on, last month's.
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        Launcher.settle();
        // The confirmed range becomes a custom filter, with the same two rows as before.
        assertEquals(ExpensesActivity.DateFilter.CUSTOM, screen.dateFilter);
        assertEquals(Arrays.asList("Tea", "Milk"), names(rows));
        // Any time brings all four rows back.
        dateOption(screen, R.id.radioAnyTime);
        assertEquals(4, names(rows).size());
    }

    /** The FAB's panel stores an expense (a blank name stores nothing), Close brings the top and bottom bars back; a row's popup deletes it; the menu clears all. */
    @Test
    public void addDeleteAndClearExpenses() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(main).itemDao();
        inThread(() -> dao.insertList(new ListEntity(0L, "", "Second", "", 1L, 0, 0.0, 0L, false, 0L)));
        Launcher.settle();
        ExpensesActivity screen = open(main);
        ExpensesFragment fragment = screen.historyFragmentRef.get();
        // The empty-history hint shows before anything is added.
        assertEquals(View.VISIBLE, fragment.binding.hintNoItems.getVisibility());

        fragment.binding.fab.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        // Done on a blank name stores nothing.
        fragment.binding.inputLayout.binding.itemName.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        assertEquals(0, history(dao).size());

        fragment.binding.inputLayout.binding.itemName.getEditText().setText("Coffee");
        pick(fragment.binding.inputLayout.getListSelectView(), "Second");
        InputLayoutExpenseBinding panel = fragment.binding.inputLayout.binding;
        // Tapping the price field opens its edit view before a price can be typed.
        panel.itemPrice.getViewBinding().getRoot().performClick();
        panel.itemPrice.getPriceEdit().setText("2.5");
        panel.itemQuantity.getViewBinding().getRoot().performClick();
        ((InputSubLayoutQuantityEditBinding) panel.itemQuantity.getEditBinding()).buttonQuantityMore.performClick();
        fragment.binding.inputLayout.binding.itemName.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        List<CheckedItemEntity> stored = history(dao);
        assertEquals(1, stored.size());
        assertEquals("Coffee", stored.get(0).getItemName());
        assertEquals("Second", stored.get(0).getListName());
        assertEquals(2.0, stored.get(0).getQuantityReal(), 1e-9);
        // The stored price is the line total: 2.5 × 2 = 5.0.
        assertEquals(5.0, stored.get(0).getItemPrice(), 1e-9);
        RecyclerView rows = fragment.binding.recyclerView;
        assertEquals(Arrays.asList("Coffee"), names(rows));
        assertEquals(QuantityFormatter.formatNumber(5.0), total(screen));
        fragment.binding.inputLayout.binding.buttonClose.performClick();
        Launcher.settle();
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.contentBinding.topAppBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.topToolbar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.bottomToolbar.getVisibility());

        // Tea has list id -1 and no list name, and an hour-old time, so the newer Coffee stays on
        // top.
        inThread(() -> dao.insertCheckedItem(entry("Tea", -1L, null, System.currentTimeMillis() - 3_600_000L, 1.0)));
        Launcher.settle();
        assertEquals(Arrays.asList("Coffee", "Tea"), names(rows));
        // A long press opens the row's popup; Robolectric keeps the latest popup window on the
        // application's shadow.
        rows.getChildAt(0).performLongClick();
        android.widget.PopupWindow popup = shadowOf((android.app.Application) screen.getApplication()).getLatestPopupWindow();
        assertTrue("row popup shown", popup != null && popup.isShowing());
        android.widget.ListView entries = listIn(popup.getContentView());
        assertEquals(screen.getString(R.string.history_popup_delete),
                String.valueOf(((android.view.MenuItem) entries.getAdapter().getItem(0)).getTitle()));
        // The first popup entry is Delete, so clicking position 0 removes Coffee.
        entries.performItemClick(null, 0, entries.getAdapter().getItemId(0));
        Launcher.settle();
        assertEquals(Arrays.asList("Tea"), names(rows));
        assertEquals("Tea", history(dao).get(0).getItemName());

        // The clear action asks first; the positive button confirms.
        screen.contentBinding.topAppBar.getMenu().performIdentifierAction(R.id.action_clear_history, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(0, history(dao).size());
        assertEquals(View.VISIBLE, fragment.binding.hintNoItems.getVisibility());
    }

    static ExpensesActivity open(MainActivity main) throws Exception {
        // The drawer button starts ExpensesActivity; its intent is captured and the screen built
        // from it, as on the budget screen.
        main.getNavigationBinding().buttonExpenses.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        ExpensesActivity screen = Robolectric.buildActivity(ExpensesActivity.class, started).setup().get();
        Launcher.settle();
        return screen;
    }

    /** Picks a list from a list selector: a tap on the field opens its dropdown, a tap on a row there picks. */
    static void pick(ListSelectView select, String name) throws Exception {
        // A down and an up at (5, 5) form the tap that opens the dropdown.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            select.binding.listSelect.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        Launcher.settle();
        assertTrue("dropdown open", select.binding.listSelect.isPopupShowing());
        // The dropdown's rows sit in a ListView inside the latest popup window.
        android.widget.ListView rows = listIn(shadowOf((android.app.Application) select.getContext()
                .getApplicationContext()).getLatestPopupWindow().getContentView());
        // The ListView is laid out so its rows exist for findText.
        TemplatesScreenTest.layout(rows);
        View row = findText(rows, name);
        if (row == null) throw new AssertionError("no list " + name);
        ((View) row.getParent()).performClick();
        Launcher.settle();
        assertFalse("dropdown closed", select.binding.listSelect.isPopupShowing());
    }

    /**
     * Depth-first search that returns the first ListView found under view, or null.
     */
    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void dateOption(ExpensesActivity screen, int option) throws Exception {
        // The menu action opens the date dialog; option is a radio button or the range button in
        // it.
        screen.contentBinding.topAppBar.getMenu().performIdentifierAction(R.id.action_date_range, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        Launcher.settle();
    }

    private static CheckedItemEntity entry(String name, long listId, String listName, long time, double price) {
        // Only name, list id, list name, time and price vary; the quantity is fixed at 1.0.
        return new CheckedItemEntity(0L, null, 0L, name, listId, listName, 0, true, time, false, price, 1.0, "",
                0L, null, "");
    }

    /**
     * The 15th at 12 o'clock one month back; minutes and seconds stay the current ones. Today the
     * 3rd of March gives the 15th of February. Every month has a 15th, so the month step never
     * shifts the day.
     */
    private static long lastMonthNoon() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 15);
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.add(Calendar.MONTH, -1);
        return day.getTimeInMillis();
    }

    private static List<CheckedItemEntity> history(ItemDao dao) throws Exception {
        // The stored history entries, read inside inThread.
        return inThread(dao::getLatestCheckedItems);
    }

    private static String total(ExpensesActivity screen) {
        return ((TextView) screen.findViewById(R.id.text_total_price)).getText().toString();
    }

    private static TextView price(RecyclerView rows, int position) {
        // Child position equals list position only after names has laid the rows out.
        return rows.getChildAt(position).findViewById(R.id.item_price);
    }

    /** The item names of the rows shown, top to bottom. */
    static List<String> names(RecyclerView rows) {
        // Measuring 4000 high lays out every row of these short lists, so none are left off
        // screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }
}
