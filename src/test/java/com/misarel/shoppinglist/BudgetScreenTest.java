/*
 * Seeds two lists through the DAO, opens the budget screen from the main screen's drawer button,
 * and checks each row's budget and balance and the toolbar totals as budgets are typed into the
 * rows. The DAO writes run inside Launcher.inThread, which hands back the lambda's result (here
 * the second list's id). enterBudget drives one edit: tap the row, type, send Done, settle. Rows
 * are fetched again by list name after each edit, since the holder read before an edit can be
 * stale. row lays the RecyclerView out first so its children exist to search.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;
import static com.misarel.shoppinglist.ItemsOnListTest.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.BudgetItemViewHolder;
import app.language.CurrencyManager;
import app.ui.QuantityFormatter;

import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.BudgetActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Budget screen (drawer -> BudgetActivity): budgets and balances per list and in total, a budget typed into a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BudgetScreenTest {

    /** Rows show each list's budget and balance, the bottom toolbar the totals; a budget typed into a row is stored and followed everywhere. */
    @Test
    public void budgetsShownAndEditedFromTheRows() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(main).itemDao();
        long first = main.getCurrentListId();
        // The block returns the id of the list it inserts, so both list ids are known before the
        // screen opens.
        long second = inThread(() -> {
            ListEntity list = dao.getListById(first);
            // Rebuilds the first list with all its own fields except the budget argument, which
            // becomes 20.0.
            dao.updateList(new ListEntity(first, list.getFid(), list.getName(), list.getKey(), list.getDisplayOrder(),
                    list.getColor(), 20.0, list.getVersion(), false, 0));
            // Milk at 5 is spent against the first list's 20, which leaves the balance of 15
            // asserted below.
            dao.insertItem(item(first, "Milk", 5.0));
            // The second list starts with a budget of 0.0, so its row shows the input button
            // rather than a balance.
            long id = dao.insertList(new ListEntity(0L, "", "Second", "", 1L, 0, 0.0, 0L, false, 0L));
            // Bread at 3 is spent on the second list; it counts toward a balance only once that
            // list has a budget.
            dao.insertItem(item(id, "Bread", 3.0));
            return id;
        });
        Launcher.settle();
        // The first list's name is read from the database because the rows are found by the name
        // they show.
        String firstName = inThread(() -> dao.getListById(first)).getName();

        main.getNavigationBinding().buttonBudget.performClick();
        // Robolectric records the intent instead of starting the activity; building BudgetActivity
        // from it gives the screen the same extras.
        Intent started = shadowOf(main).getNextStartedActivity();
        BudgetActivity screen = Robolectric.buildActivity(BudgetActivity.class, started).setup().get();
        Launcher.settle();
        BudgetItemViewHolder shopping = row(screen, firstName);
        BudgetItemViewHolder secondRow = row(screen, "Second");
        assertEquals(QuantityFormatter.formatNumber(20.0), shopping.getBinding().textListBudget.getText().toString());
        assertEquals(QuantityFormatter.formatNumber(15.0), shopping.getBinding().balanceText.getText().toString());
        // A list without a budget offers the input button and hides its balance.
        assertEquals(View.VISIBLE, secondRow.getBinding().buttonInputBudget.getVisibility());
        assertEquals(View.GONE, secondRow.getBinding().balanceLayout.getVisibility());
        // The totals count only the first list: 20 budget, 15 balance; Bread's 3 is not in them
        // while its list has no budget.
        assertEquals(QuantityFormatter.formatNumber(20.0), text(screen, R.id.total_budget_text));
        assertEquals(QuantityFormatter.formatNumber(15.0), text(screen, R.id.total_balance_text));

        // The second list gets a budget of 10 through its row: 3 of it is spent.
        enterBudget(secondRow, "10");
        // The typed budget is checked in the database before the screen.
        assertEquals(10.0, inThread(() -> dao.getListById(second)).getBudget(), 1e-9);
        // The row is looked up again because the edit rebinds the list.
        secondRow = row(screen, "Second");
        assertEquals(QuantityFormatter.formatNumber(10.0), secondRow.getBinding().textListBudget.getText().toString());
        // 10 minus Bread's 3 leaves 7.
        assertEquals(QuantityFormatter.formatNumber(7.0), secondRow.getBinding().balanceText.getText().toString());
        // Totals now add both lists: 20 + 10 = 30 budget, 15 + 7 = 22 balance.
        assertEquals(QuantityFormatter.formatNumber(30.0), text(screen, R.id.total_budget_text));
        assertEquals(QuantityFormatter.formatNumber(22.0), text(screen, R.id.total_balance_text));

        // The first list's budget changed to 12: the main screen's balance follows.
        enterBudget(row(screen, firstName), "12");
        assertEquals(12.0, inThread(() -> dao.getListById(first)).getBudget(), 1e-9);
        // The main screen shows 12 minus Milk's 5 = 7, followed by a space and the selected
        // currency's symbol.
        assertEquals(QuantityFormatter.formatNumber(7.0) + " " + CurrencyManager.getSelectedCurrency(main).symbol,
                ((TextView) main.findViewById(R.id.balance_text)).getText().toString());

        // A budget field left empty clears the budget: the row offers its input button again.
        enterBudget(row(screen, "Second"), "");
        // An empty field stores 0.0, which counts as no budget.
        assertEquals(0.0, inThread(() -> dao.getListById(second)).getBudget(), 1e-9);
        secondRow = row(screen, "Second");
        assertEquals(View.VISIBLE, secondRow.getBinding().buttonInputBudget.getVisibility());
        assertEquals(View.GONE, secondRow.getBinding().balanceLayout.getVisibility());
        // With the second list back to no budget, the total is the first list's 12 alone.
        assertEquals(QuantityFormatter.formatNumber(12.0), text(screen, R.id.total_budget_text));
    }

    private static void enterBudget(BudgetItemViewHolder row, String budget) throws Exception {
        // Tapping the row opens its budget field, which must be visible before text is typed into
        // it.
        row.itemView.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, row.getBinding().editInputBudget.getVisibility());
        row.getBinding().editInputBudget.setText(budget);
        // The Done action submits the typed text, as the keyboard's Done key would.
        row.getBinding().editInputBudget.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Two settle passes run before the caller checks the stored budget and the rebuilt rows.
        Launcher.settle();
        Launcher.settle();
    }

    private static ItemEntity item(long listId, String name, double price) {
        // Only the list id, the name and the price vary; every other constructor argument is
        // fixed.
        return new ItemEntity(0L, "", 0, 0L, "", listId, name, 1, true, 1L, 0L, 0L, false, price, 0, false, false,
                0L, 0L, false, 0L, 1.0, "", false, "");
    }

    private static String text(BudgetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static BudgetItemViewHolder row(BudgetActivity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Measuring and laying out at 360 by 2000 makes the RecyclerView create its visible rows;
        // without it getChildCount can be 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matches a row by any text view in it that shows the name.
            if (findText(rows.getChildAt(i), name) != null) {
                return (BudgetItemViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            }
        }
        // A missing row fails the test with the name it looked for.
        throw new AssertionError("no budget row " + name);
    }
}
