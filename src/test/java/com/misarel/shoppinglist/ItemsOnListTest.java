/*
 * Robolectric tests that drive the launched main screen as a user would: add an item through the
 * item panel, edit it by tapping its row, tick and untick it, enter a price on a ticked row, and
 * filter rows with the top toolbar's search. Each test starts through launch, and the @After
 * method closes that activity. After every action a test calls Launcher.settle so that database
 * writes and the UI updates they post have run before it asserts. Results are checked on screen,
 * through findText and row on the current page's RecyclerView, and in the database, through
 * dbItems and dbItem, which query Room on another thread via Launcher.inThread.
 * ListsNavigationTest also uses the static row helper.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutTagEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding;
import com.misarel.shoppinglist.db.CheckedItemEntity;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;
import com.misarel.shoppinglist.ui.input.SearchView;

import app.filter.ItemViewHolder;
import app.fragments.ItemListFragment;
import app.language.ActionRunner;
import app.ui.QuantityFormatter;


import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Items on a shopping list, driven from the launched main screen. */
@RunWith(RobolectricTestRunner.class)
public class ItemsOnListTest {

    /** The activity a test launched; closed after the test so it does not keep running into the next. */
    private MainActivity launched;

    @After
    public void closeActivity() throws Exception {
        // Launcher.close does nothing for null, so a test that failed before launching still
        // passes through here; otherwise it pauses, stops and destroys the activity and then
        // settles.
        Launcher.close(launched);
    }

    /**
     * Keeps the activity in launched so closeActivity can end it; every test in this class starts
     * through here rather than calling Launcher.launch itself.
     */
    private MainActivity launch() throws Exception {
        launched = (MainActivity) Launcher.launch();
        return launched;
    }

    /** FAB menu item entry: the item panel opens; Done puts the item on screen and into the DB. */
    @Test
    public void addItemFromFabMenu() throws Exception {
        MainActivity activity = launch();
        // Quantity and total price go in as text; the assertions below expect "2" stored as 2.0,
        // "3.50" as 3.5 and the true flag as high priority.
        addItem(activity, "Milk", "2", "3.50", true);

        // Only visible views on the current page are searched, so a hidden row counts as absent.
        TextView row = findText(currentListView(activity), "Milk");
        assertNotNull("row on screen", row);
        List<ItemEntity> items = dbItems(activity);
        assertEquals(1, items.size());
        ItemEntity item = items.get(0);
        assertEquals("Milk", item.getText());
        // The 1e-9 tolerance absorbs binary rounding of the parsed decimal text.
        assertEquals(2.0, item.getQuantityReal(), 1e-9);
        assertEquals(3.5, item.getPrice(), 1e-9);
        assertTrue(item.getHighPriority());

        // The panel's Close takes it away and brings back the main screen's controls.
        activity.defaultInputMode.getInputLayoutItem().binding.buttonClose.performClick();
        Launcher.settle();
        assertMainControlsBack(activity);
    }

    /** The input panel is gone; the add menu, the top and bottom toolbars show again. */
    static void assertMainControlsBack(MainActivity activity) {
        // Checks whichever layout the input mode holds as current, not the item panel by name.
        assertEquals(View.GONE, activity.defaultInputMode.getCurrentInputLayout().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getVisibility());
        // isShown also requires every ancestor to be visible, so a hidden bar fails here even if
        // its own visibility is VISIBLE.
        assertTrue(activity.binding.topAppBarLayout.isShown());
        assertTrue(activity.binding.topToolbar.isShown());
        assertTrue(activity.binding.bottomNavigation.isShown());
    }

    /** Tapping a row opens the same panel filled with the item; saving updates the row. */
    @Test
    public void editItemByTappingRow() throws Exception {
        MainActivity activity = launch();
        addItem(activity, "Milk", "2", "3.50", false);
        // Keeps the id so the edit can be shown to update this row rather than insert a new one.
        long id = dbItems(activity).get(0).getId();

        // row climbs from the matching TextView to the RecyclerView's direct child, and a click on
        // that item view is the tap.
        row(activity, "Milk").itemView.performClick();
        Launcher.settle();
        InputLayoutItem panel = activity.defaultInputMode.getInputLayoutItem();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel comes back prefilled: the name field's text and the price view's parsed value.
        assertEquals("Milk", panel.binding.itemName.getEditText().getText().toString());
        assertEquals(3.5, panel.binding.itemTotalPrice.getPrice(), 1e-9);
        // A blank name saves nothing and keeps the panel open.
        panel.binding.itemName.getEditText().setText(" ");
        // Submits through the keyboard's done action rather than the Done button; the two
        // assertions after settle show nothing was stored.
        panel.binding.itemName.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Milk", dbItems(activity).get(0).getText());
        // A real name is then saved with the Done button of the name field's edit binding.
        panel.binding.itemName.getEditText().setText("Oat milk");
        ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();

        assertNotNull("edited row on screen", findText(currentListView(activity), "Oat milk"));
        // findText compares whole texts with contentEquals, so "Oat milk" does not match "Milk";
        // null means the old text is gone.
        assertNull(findText(currentListView(activity), "Milk"));
        List<ItemEntity> items = dbItems(activity);
        assertEquals(1, items.size());
        // Same id and the first entry's quantity: the existing item was updated in place.
        assertEquals(id, items.get(0).getId());
        assertEquals("Oat milk", items.get(0).getText());
        assertEquals(2.0, items.get(0).getQuantityReal(), 1e-9);
        assertMainControlsBack(activity);

        // After an edit the panel opens again: the row once more (then Close), and the add menu's item entry.
        row(activity, "Oat milk").itemView.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.binding.buttonClose.performClick();
        Launcher.settle();
        assertMainControlsBack(activity);
        // The add menu's item entry must still open the panel after an edit; this is the same call
        // addItem makes.
        new ActionRunner(activity, 5).invoke();
        Launcher.settle();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** The check box strikes the row through, moves it below the unchecked rows, writes history; unchecking undoes it. */
    @Test
    public void checkAndUncheckItem() throws Exception {
        MainActivity activity = launch();
        addItem(activity, "Milk", "1", "", false);
        addItem(activity, "Bread", "1", "", false);
        // Unchecked rows keep insertion order here: Milk, added first, sits above Bread.
        assertTrue(row(activity, "Milk").getAdapterPosition() < row(activity, "Bread").getAdapterPosition());

        row(activity, "Milk").binding.checkbox.performClick();
        Launcher.settle();
        // Each settle runs 30 rounds of waiting for workers and idling the main looper; two are
        // run before the moved row is looked up.
        Launcher.settle();
        // The holder is fetched again because the row now sits at a new adapter position.
        ItemViewHolder milk = row(activity, "Milk");
        assertTrue(milk.binding.checkbox.isChecked());
        // Paint flags are a bit set; masking with STRIKE_THRU_TEXT_FLAG tests only the
        // strike-through bit.
        assertTrue((milk.binding.text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue("checked row below", milk.getAdapterPosition() > row(activity, "Bread").getAdapterPosition());
        assertTrue(dbItem(activity, "Milk").getChecked());
        // History is read straight from the DAO on a worker thread; one check gives exactly one
        // entry, for Milk.
        List<CheckedItemEntity> history = inThread(() ->
                ItemDatabase.Companion.getInstance(activity).itemDao().getLatestCheckedItems());
        assertEquals(1, history.size());
        assertEquals("Milk", history.get(0).getItemName());

        row(activity, "Milk").binding.checkbox.performClick();
        Launcher.settle();
        Launcher.settle();
        milk = row(activity, "Milk");
        assertFalse(milk.binding.checkbox.isChecked());
        // After unchecking, the masked strike bit must be exactly 0.
        assertEquals(0, milk.binding.text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertFalse(dbItem(activity, "Milk").getChecked());
    }

    /** A checked item without price shows button_input_price; the price typed there is saved. */
    @Test
    public void enterPriceOfCheckedItem() throws Exception {
        MainActivity activity = launch();
        addItem(activity, "Milk", "1", "", false);
        // The price button is expected only on a checked row, so the item added without a price is
        // ticked first.
        row(activity, "Milk").binding.checkbox.performClick();
        Launcher.settle();
        Launcher.settle();

        ItemViewHolder milk = row(activity, "Milk");
        assertEquals(View.VISIBLE, milk.binding.buttonInputPrice.getVisibility());
        milk.binding.buttonInputPrice.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, milk.binding.editInputPrice.getVisibility());
        milk.binding.editInputPrice.setText("4.20");
        // "4.20" is submitted through the keyboard's done action and is expected stored as 4.2.
        milk.binding.editInputPrice.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        Launcher.settle();

        assertEquals(4.2, dbItem(activity, "Milk").getPrice(), 1e-9);
        // Looked up again because the save rebinds the row.
        milk = row(activity, "Milk");
        assertEquals(View.GONE, milk.binding.buttonInputPrice.getVisibility());
        // Compared with QuantityFormatter.formatNumber(4.2) rather than a literal, so the test
        // follows that helper's format.
        assertEquals(QuantityFormatter.formatNumber(4.2), milk.binding.itemPrice.getText().toString());
    }

    /** Text typed into the top toolbar's search field leaves only the matching rows on screen. */
    @Test
    public void searchWithinList() throws Exception {
        MainActivity activity = launch();
        addItem(activity, "Milk", "1", "", false);
        addItem(activity, "Bread", "1", "", false);

        // The search view starts with its view binding; its search button switches it to the edit
        // binding, whose field takes the query.
        SearchView search = activity.findViewById(R.id.search_view);
        ((ToolbarTopSearchComponentViewBinding) search.getViewBinding()).buttonSearch.performClick();
        Launcher.settle();
        ((ToolbarTopSearchComponentEditBinding) search.getEditBinding()).editSearch.setText("mil");
        // Lowercase "mil" must still keep Milk, so the filter ignores case, and Bread drops out of
        // the visible rows.
        Launcher.settle();

        assertNotNull(findText(currentListView(activity), "Milk"));
        assertNull(findText(currentListView(activity), "Bread"));
    }

    /**
     * Opens the item panel, fills every field from strings and presses Done; an empty totalPrice
     * leaves the price field blank.
     */
    static void addItem(MainActivity activity, String name, String quantity, String totalPrice, boolean high)
            throws Exception {
        // The FAB menu's item entry runs ActionRunner kind 5.
        new ActionRunner(activity, 5).invoke();
        Launcher.settle();
        InputLayoutItem panel = activity.defaultInputMode.getInputLayoutItem();
        assertNotNull("item panel", panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Quantity and tag sit in sub-layouts whose edit bindings are cast to reach their raw
        // fields.
        panel.binding.itemName.getEditText().setText(name);
        ((InputSubLayoutQuantityEditBinding) panel.binding.itemQuantity.getEditBinding()).editQuantity.setText(quantity);
        panel.binding.itemTotalPrice.getPriceEdit().setText(totalPrice);
        ((InputSubLayoutTagEditBinding) panel.binding.itemTag.getEditBinding()).checkboxHighPriority.setChecked(high);
        ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        // Settles so the insert has reached the database and the row is bound before the caller
        // looks for it.
        Launcher.settle();
    }

    /**
     * Returns the holder of the row showing exactly name; fails the test if no visible TextView on
     * the page has that text.
     */
    static ItemViewHolder row(MainActivity activity, String name) {
        RecyclerView recycler = (RecyclerView) currentListView(activity);
        TextView text = findText(recycler, name);
        assertNotNull("row " + name, text);
        View view = text;
        // Stops at the view whose parent is the RecyclerView, the only level getChildViewHolder
        // accepts.
        while (view.getParent() != recycler) {
            view = (View) view.getParent();
        }
        return (ItemViewHolder) recycler.getChildViewHolder(view);
    }

    /**
     * Linear scan by exact text: with repeated names the first match wins, and no match throws an
     * AssertionError naming the item.
     */
    static ItemEntity dbItem(MainActivity activity, String name) throws Exception {
        for (ItemEntity item : dbItems(activity)) {
            if (item.getText().equals(name)) {
                return item;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /**
     * Rows are searched in the current page's RecyclerView instead of the whole window, so text in
     * toolbars or the input panel is not taken for a row.
     */
    static View currentListView(MainActivity activity) {
        ItemListFragment fragment = activity.getCurrentFragment();
        assertNotNull("list page", fragment);
        return fragment.binding.recyclerView;
    }

    /**
     * The list id is read on the calling thread; only the Room query runs on another thread,
     * through inThread.
     */
    static List<ItemEntity> dbItems(MainActivity activity) throws Exception {
        long listId = activity.getCurrentListId();
        return inThread(() -> ItemDatabase.Companion.getInstance(activity).itemDao().getAllItemsWithListNonLive(listId));
    }


    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * string exactly; a view that is not VISIBLE is skipped along with all its children.
     */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
