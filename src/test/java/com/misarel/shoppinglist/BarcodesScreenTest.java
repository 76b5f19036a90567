/*
 * Robolectric tests of barcode handling: the barcodes screen opened from the main screen's drawer,
 * scanning from its FAB, and the barcode button of the expense and template input panels. Each
 * test launches MainActivity, saves barcodes through ProductBarcodeDao, and builds the target
 * screen from the intent that MainActivity started. It then drives clicks and text edits, calling
 * Launcher.settle after each step so database and UI work has finished before the asserts. Scans
 * are steered by setting GmsBarcodeScanning.nextRawValue or nextFailure before the click. Rows are
 * read back as "name barcode" strings after forcing a layout.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.BarcodesFragment;
import app.fragments.ExpensesFragment;
import app.fragments.TemplatesFragment;

import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ProductBarcodeDao;
import com.misarel.shoppinglist.db.ProductBarcodeEntity;
import com.misarel.shoppinglist.ui.activities.BarcodesActivity;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.input.BarcodeNameView;
import com.misarel.shoppinglist.ui.input.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Barcodes (drawer -> BarcodesActivity) and the barcode button of the template and expense panels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BarcodesScreenTest {

    /** Saved barcodes listed by name, searched, sorted; a row's panel renames (not to a blank name), closes (top and bottom bars back), deletes. */
    @Test
    public void barcodesListedSearchedSortedEditedAndDeleted() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        // Triples of code, name and update time: Milk 3, Apple juice 1, Bread 2.
        ProductBarcodeDao dao = save(main, "111", "Milk", 3L, "222", "Apple juice", 1L, "333", "Bread", 2L);
        BarcodesActivity screen = open(main);
        // The barcodes screen's fragment is expected first in the fragment manager's list.
        BarcodesFragment fragment = (BarcodesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = fragment.binding.recyclerViewBarcodes;
        // The first listing is by name ascending, not by insertion order or update time.
        assertEquals(Arrays.asList("Apple juice 222", "Bread 333", "Milk 111"), rows(rows));

        SearchView search = screen.findViewById(R.id.search_view);
        ((ToolbarTopSearchComponentViewBinding) search.getViewBinding()).buttonSearch.performClick();
        ToolbarTopSearchComponentEditBinding searchEdit = (ToolbarTopSearchComponentEditBinding) search.getEditBinding();
        // "bre" matches only "Bread", so the match ignores case. "111" matches Milk by its
        // barcode, so the search covers both the name and the code.
        searchEdit.editSearch.setText("bre");
        Launcher.settle();
        assertEquals(Arrays.asList("Bread 333"), rows(rows));
        searchEdit.editSearch.setText("111");
        Launcher.settle();
        assertEquals(Arrays.asList("Milk 111"), rows(rows));
        // Clearing the text and closing the search brings back all three rows for the sort checks.
        searchEdit.editSearch.setText("");
        searchEdit.buttonClose.performClick();
        Launcher.settle();

        screen.findViewById(R.id.button_sort).performClick();
        // With update times Milk 3, Bread 2, Apple juice 1, this order fits both descending name
        // and newest-first time, so the assert holds for either.
        assertEquals(Arrays.asList("Milk 111", "Bread 333", "Apple juice 222"), rows(rows));
        screen.findViewById(R.id.button_sort).performClick();
        // A second sort click restores the ascending name order.
        assertEquals(Arrays.asList("Apple juice 222", "Bread 333", "Milk 111"), rows(rows));

        // A row opens the panel filled; a blank name is not stored, a new one is.
        row(rows, "Bread 333").performClick();
        Launcher.settle();
        BarcodeNameView name = fragment.binding.inputLayout.binding.itemName;
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        assertEquals("Bread", name.getName());
        assertEquals("333", name.getBarcode());
        // A name made only of a space, submitted with Done, leaves the stored name "Bread"
        // unchanged.
        name.getEditText().setText(" ");
        name.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        assertEquals("Bread", byBarcode(dao, "333").getProductName());
        name.getEditText().setText("Rye bread");
        name.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        assertEquals("Rye bread", byBarcode(dao, "333").getProductName());
        // A valid rename hides the panel. "Rye bread" then sorts after "Milk".
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        assertEquals(Arrays.asList("Apple juice 222", "Milk 111", "Rye bread 333"), rows(rows));

        row(rows, "Milk 111").performClick();
        Launcher.settle();
        // Closing without saving must bring back the activity's top app bar and the fragment's top
        // and bottom toolbars.
        fragment.binding.inputLayout.binding.buttonClose.performClick();
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.contentBinding.topAppBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.topToolbar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.bottomToolbar.getVisibility());
        row(rows, "Milk 111").performClick();
        Launcher.settle();
        fragment.binding.inputLayout.binding.buttonDeleteItem.performClick();
        Launcher.settle();
        // byBarcode gives null once the row is deleted.
        assertNull(byBarcode(dao, "111"));
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        assertEquals(Arrays.asList("Apple juice 222", "Rye bread 333"), rows(rows));
    }

    /** The screen opens without the panel; the FAB scans: each new code opens it to name it, a known one opens it filled; cancel does nothing, a failure shows a toast. */
    @Test
    public void scanFromFab() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        ProductBarcodeDao dao = save(main, "111", "Milk", 1L);
        BarcodesActivity screen = open(main);
        BarcodesFragment fragment = (BarcodesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        BarcodeNameView name = fragment.binding.inputLayout.binding.itemName;
        // The screen opens with the input panel hidden.
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());

        // A code with no saved row opens the panel with the barcode filled and the name empty.
        GmsBarcodeScanning.nextRawValue = "999";
        fragment.binding.fab.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        assertEquals("999", name.getBarcode());
        assertEquals("", name.getName());
        name.getEditText().setText("Tea");
        ((InputSubLayoutBarcodeNameEditBinding) name.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();
        // The done button stores the new barcode, and the list shows it after Milk by name.
        assertEquals("Tea", byBarcode(dao, "999").getProductName());
        assertEquals(Arrays.asList("Milk 111", "Tea 999"), rows(fragment.binding.recyclerViewBarcodes));

        // A saved code opens the panel with its stored name filled in.
        GmsBarcodeScanning.nextRawValue = "111";
        fragment.binding.fab.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        assertEquals("Milk", name.getName());
        assertEquals("111", name.getBarcode());
        fragment.binding.inputLayout.binding.buttonClose.performClick();

        // A second new code of the visit opens the panel too, without the delete button.
        GmsBarcodeScanning.nextRawValue = "888";
        fragment.binding.fab.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        // The delete button stays hidden for a code that has no saved row yet.
        assertEquals(View.GONE, fragment.binding.inputLayout.binding.buttonDeleteItem.getVisibility());
        assertEquals("888", name.getBarcode());
        name.getEditText().setText("Juice");
        ((InputSubLayoutBarcodeNameEditBinding) name.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();
        assertEquals("Juice", byBarcode(dao, "888").getProductName());
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());

        // No new nextRawValue has been set since the last scan. The panel staying hidden is what
        // this test treats as a cancelled scan.
        fragment.binding.fab.performClick();
        Launcher.settle();
        assertEquals("cancelled scan", View.GONE, fragment.binding.inputLayout.getVisibility());

        GmsBarcodeScanning.nextFailure = new IllegalStateException("Camera is busy");
        fragment.binding.fab.performClick();
        Launcher.settle();
        // On this screen a scan failure shows the exception's own message as a toast, and the
        // panel stays hidden.
        assertEquals("Camera is busy", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
    }

    /** The barcode button of the expense and template panels fills the name of a saved barcode; an unknown code leaves it to type; a failure shows a toast. */
    @Test
    public void barcodeButtonInPanelsFillsNameFromSavedBarcode() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        save(main, "111", "Milk", 1L);
        // Reuses the expenses screen setup from ExpensesScreenTest. The history fragment is read
        // through the activity's reference.
        ExpensesActivity expenses = ExpensesScreenTest.open(main);
        ExpensesFragment history = expenses.historyFragmentRef.get();
        // The FAB opens the expense input panel, whose name view carries the barcode button.
        history.binding.fab.performClick();
        Launcher.settle();
        BarcodeNameView name = history.binding.inputLayout.binding.itemName;
        // An unknown code fills only the barcode and leaves the name to type.
        scan(name, "555");
        assertEquals("555", name.getBarcode());
        assertEquals("", name.getName());
        scan(name, "111");
        assertEquals("111", name.getBarcode());
        assertEquals("Milk", name.getName());
        // Done stores a checked item. The newest checked item must carry barcode 111.
        name.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.settle();
        // inThread runs the DAO query away from the main thread and returns its result.
        assertEquals("111", inThread(() -> ItemDatabase.Companion.getInstance(main).itemDao()
                .getLatestCheckedItems()).get(0).getBarcode());
        GmsBarcodeScanning.nextFailure = new IllegalStateException("no camera");
        ((InputSubLayoutBarcodeNameEditBinding) name.getEditBinding()).buttonBarcode.performClick();
        Launcher.settle();
        // In the panels, a failure shows the fixed barcode_scan_error text rather than the
        // exception's message used on the barcodes screen.
        assertEquals(expenses.getString(R.string.barcode_scan_error), ShadowToast.getTextOfLatestToast());

        // The templates screen is reached the same way, through the intent recorded from the
        // drawer button.
        main.getNavigationBinding().buttonTemplates.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        TemplatesActivity templates = Robolectric.buildActivity(TemplatesActivity.class, started).setup().get();
        Launcher.settle();
        TemplatesFragment fragment = templates.templatesFragmentRef.get();
        fragment.binding.fab.performClick();
        Launcher.settle();
        name = fragment.binding.inputLayout.binding.itemName;
        scan(name, "111");
        assertEquals("Milk", name.getName());
    }

    /**
     * Sets the next scan result, taps the panel's barcode button, then settles so that the lookup
     * of a saved name has finished.
     */
    private static void scan(BarcodeNameView name, String code) throws Exception {
        GmsBarcodeScanning.nextRawValue = code;
        ((InputSubLayoutBarcodeNameEditBinding) name.getEditBinding()).buttonBarcode.performClick();
        Launcher.settle();
    }

    private static BarcodesActivity open(MainActivity main) throws Exception {
        // Under Robolectric the click only records the started intent. The activity is then built
        // from that intent and taken through setup.
        main.getNavigationBinding().buttonBarcodes.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        BarcodesActivity screen = Robolectric.buildActivity(BarcodesActivity.class, started).setup().get();
        Launcher.settle();
        return screen;
    }

    /** Saves barcodes given as code, name, update time. */
    private static ProductBarcodeDao save(MainActivity main, Object... codes) throws Exception {
        ProductBarcodeDao dao = ItemDatabase.Companion.getInstance(main).productBarcodeDao();
        // The loop steps by 3, so codes must hold whole triples of String, String and Long, or the
        // casts and indexing fail.
        for (int i = 0; i < codes.length; i += 3) {
            ProductBarcodeEntity entity = new ProductBarcodeEntity(0L, (String) codes[i], (String) codes[i + 1], 0.0,
                    0.0, null, (Long) codes[i + 2]);
            // The suspending insert is called from Java inside runBlocking, with runBlocking's
            // continuation passed in as the DAO's continuation argument, on the thread given by
            // inThread.
            inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> dao.insert(entity, (kotlin.coroutines.Continuation) done)));
        }
        Launcher.settle();
        return dao;
    }

    private static ProductBarcodeEntity byBarcode(ProductBarcodeDao dao, String code) throws Exception {
        // Same pattern as the insert. The DAO gives null when no row has that code, which the
        // delete check relies on.
        return inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> dao.getByBarcode(code, (kotlin.coroutines.Continuation) done)));
    }

    /** "name barcode" of each row shown, top to bottom. */
    private static List<String> rows(RecyclerView rows) {
        // An exact 360 by 4000 px measure and layout makes the RecyclerView attach a child for
        // each row. Only attached children are read, so rows below 4000 px would be missed.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.text_product_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.text_barcode)).getText());
        }
        return texts;
    }

    private static View row(RecyclerView rows, String text) {
        List<String> texts = rows(rows);
        // An unknown text gives index -1, for which getChildAt returns null, so the caller's click
        // would throw.
        return rows.getChildAt(texts.indexOf(text));
    }
}
