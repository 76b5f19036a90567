/*
 * Robolectric tests, on a 360 by 720 dp screen, of the units-of-measure screen reached through
 * Settings, using SettingsTest's helpers to open settings, tap rows and return to the main screen.
 * stored reads all units from the database by calling the suspend DAO method through runBlocking
 * inside inThread, then sorts them by their order field. names reduces those units to names for
 * comparison with DEFAULTS. screen reads the fragment's private binding by reflection, so tests
 * can press the fab, fill the editor panel and read the list. The checks then compare what the
 * database holds with what the item panel's quantity field offers.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;
import static com.misarel.shoppinglist.SettingsTest.backToMain;
import static com.misarel.shoppinglist.SettingsTest.openSettings;
import static com.misarel.shoppinglist.SettingsTest.shown;
import static com.misarel.shoppinglist.SettingsTest.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.FragmentMeasureUnitsBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.input.QuantityView;

import app.fragments.MeasureUnitsFragment;
import app.language.ActionRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Units of measure (settings): the list, its editor panel, drag, reset; the item panel follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MeasureUnitsTest {

    /**
     * The default unit names in their stored order; comparisons are list equality, so order
     * matters.
     */
    private static final List<String> DEFAULTS =
            Arrays.asList("pc", "kg", "lb", "oz", "L", "ml", "cup", "tbsp", "tsp", "bottle", "jar", "pack");

    private static List<MeasureUnitEntity> stored(SettingsActivity settings) throws Exception {
        // The DAO method suspends. runBlocking passes it the continuation and waits for the list
        // it returns.
        List<MeasureUnitEntity> units = new ArrayList<>(inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ItemDatabase.Companion.getInstance(settings).measureUnitDao()
                        .getAllMeasureUnitsNonLive(continuation))));
        // Sorted by the order field, so results do not depend on the order the query returns rows
        // in.
        units.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        return units;
    }

    private static List<String> names(List<MeasureUnitEntity> units) {
        List<String> names = new ArrayList<>();
        for (MeasureUnitEntity unit : units) names.add(unit.getName());
        return names;
    }

    private static FragmentMeasureUnitsBinding screen(SettingsActivity settings) throws Exception {
        // MeasureUnitsFragment exposes no binding, so the private field named binding is read from
        // the fragment that is shown. This breaks if the field is renamed.
        java.lang.reflect.Field binding = MeasureUnitsFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (FragmentMeasureUnitsBinding) binding.get(shown(settings));
    }

    /** Types both names into the unit panel and taps its Add / Save button. */
    private static void save(FragmentMeasureUnitsBinding screen, String name, String plural) throws Exception {
        screen.inputLayout.unitName.getEditText().setText(name);
        screen.inputLayout.unitPluralName.getEditText().setText(plural);
        // The same button adds a unit in the New state and saves in the Edit state; which one
        // happens depends on how the panel was opened.
        screen.inputLayout.buttonAdd.performClick();
        Launcher.settle();
    }

    /** Add, edit, delete and switch off units; leaving the screen stores them and the item panel offers the enabled ones. */
    @Test
    public void unitsAddedEditedDeletedAndSwitchedOffReachTheItemPanel() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        // The item panel, once shown and closed, shows the units changed since when shown again.
        new ActionRunner(main, 5).invoke();
        Launcher.settle();
        // Closing the panel here means the later check sees a panel that already existed before
        // the units changed.
        main.defaultInputMode.getInputLayoutItem().binding.buttonClose.performClick();
        SettingsActivity settings = openSettings(main);
        tap(settings, "Units of measure");
        FragmentMeasureUnitsBinding screen = screen(settings);
        assertEquals(DEFAULTS, names(stored(settings)));
        // At first the stored units and the list's rows both match the defaults.
        assertEquals(DEFAULTS.size(), screen.recyclerView.getAdapter().getItemCount());
        // The rows show their names and ticks from the start.
        assertTrue(((CompoundButton) SettingsTest.rowOf(settings, "oz").findViewById(R.id.checkbox)).isChecked());

        screen.fab.performClick();
        assertEquals(View.VISIBLE, screen.inputLayout.getRoot().getVisibility());
        assertEquals("New unit", screen.inputLayout.layoutTitle.getText().toString());
        // Without a plural name nothing is saved and the panel stays.
        save(screen, "box", "");
        // With an empty plural the panel stays open and nothing new is stored.
        assertEquals(View.VISIBLE, screen.inputLayout.getRoot().getVisibility());
        save(screen, "box", "boxes");
        // A successful save hides the panel, so the fab has to reopen it for the second unit.
        screen.fab.performClick();
        save(screen, "jug", "jugs");
        assertEquals(View.GONE, screen.inputLayout.getRoot().getVisibility());
        // New units are appended after all defaults, in the order they were added.
        assertEquals(List.of("box", "jug"), names(stored(settings)).subList(DEFAULTS.size(), DEFAULTS.size() + 2));

        tap(settings, "jug");
        assertEquals("Edit unit", screen.inputLayout.layoutTitle.getText().toString());
        assertEquals("jugs", screen.inputLayout.unitPluralName.getEditText().getText().toString());
        // Saving in edit mode renames jug to can in place rather than adding a unit.
        save(screen, "can", "cans");
        assertFalse(names(stored(settings)).contains("jug"));
        tap(settings, "can");
        // Delete removes the unit being edited and hides the panel.
        screen.inputLayout.buttonDelete.performClick();
        Launcher.settle();
        assertFalse(names(stored(settings)).contains("can"));
        assertEquals(View.GONE, screen.inputLayout.getRoot().getVisibility());

        SettingsTest.rowOf(settings, "tbsp").findViewById(R.id.checkbox).performClick();
        backToMain(settings, main);
        for (MeasureUnitEntity unit : stored(settings)) {
            // Every unit except tbsp must be stored as enabled, box included.
            assertEquals(unit.getName(), !unit.getName().equals("tbsp"), unit.isEnabled());
        }

        new ActionRunner(main, 5).invoke();
        Launcher.settle();
        // The expected offer is the defaults without tbsp, followed by box; that makes 12 names,
        // since jug became can and was deleted.
        List<String> offered = new ArrayList<>(DEFAULTS);
        offered.remove("tbsp");
        offered.add("box");
        assertEquals(offered, names(main.defaultInputMode.getInputLayoutItem().binding.itemQuantity.measureUnits));
    }

    /** A unit named with a capital letter, picked from the item panel's unit list, stays that unit. */
    @Test
    public void unitWithCapitalLetterIsKeptWhenPicked() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        SettingsActivity settings = openSettings(main);
        tap(settings, "Units of measure");
        FragmentMeasureUnitsBinding screen = screen(settings);
        screen.fab.performClick();
        save(screen, "Crate", "Crates");
        backToMain(settings, main);

        new ActionRunner(main, 5).invoke();
        Launcher.settle();
        QuantityView quantity = main.defaultInputMode.getInputLayoutItem().binding.itemQuantity;
        AutoCompleteTextView select = ((InputSubLayoutQuantityEditBinding) quantity.getEditBinding()).unitSelect;
        // The adapter's row at Crate's index in measureUnits is built and clicked, as if picked
        // from the dropdown.
        select.getAdapter().getView(names(quantity.measureUnits).indexOf("Crate"), null, (ViewGroup) select.getParent())
                .performClick();
        // The picked unit must read back as Crate with its capital letter kept.
        assertEquals("Crate", quantity.getMeasureUnit());
    }

    /** A unit dragged by its handle keeps its new place; reset (asked first) brings the default units back. */
    @Test
    public void unitsReorderedByDragAndResetToDefaults() throws Exception {
        SettingsActivity settings = openSettings((MainActivity) Launcher.launch());
        tap(settings, "Units of measure");
        FragmentMeasureUnitsBinding screen = screen(settings);
        RecyclerView recycler = screen.recyclerView;
        View first = recycler.getChildAt(0);
        // The drag has to start on the handle. Its centre is found by adding the handle's offset
        // inside the row to the row's top inside the RecyclerView.
        View handle = first.findViewById(R.id.drag_handle);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // The target is 1.6 row heights below the start. For example, with a row height of 48
        // pixels, to is y plus 76.8, past the second row but short of the third, so the first row
        // swaps once.
        float to = y + first.getHeight() * 1.6f;
        long now = SystemClock.uptimeMillis();
        // All events share the same down time, so they form a single gesture.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        Launcher.settle();
        // The first move hands the gesture to the drag helper, the second one moves the row.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + 1, 0));
        Launcher.settle();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        Launcher.settle();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, to, 0));
        Launcher.settle();
        List<String> moved = new ArrayList<>(DEFAULTS);
        // The expected result is the first default moved to index 1: kg, pc, lb, and so on.
        moved.add(1, moved.remove(0));
        assertEquals(moved, names(stored(settings)));

        screen.fab.performClick();
        // box is added so the reset has a non-default unit to remove.
        save(screen, "box", "boxes");
        // Reset asks first; No keeps the units.
        shadowOf(settings).clickMenuItem(R.id.action_reset_units);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After No, box is still stored.
        Launcher.settle();
        assertTrue(names(stored(settings)).contains("box"));
        shadowOf(settings).clickMenuItem(R.id.action_reset_units);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // After Yes, the stored names and the list's row count both match the defaults again, so
        // box is gone.
        assertEquals(DEFAULTS, names(stored(settings)));
        assertEquals(DEFAULTS.size(), recycler.getAdapter().getItemCount());
    }
}
