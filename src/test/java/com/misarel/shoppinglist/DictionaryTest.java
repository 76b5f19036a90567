/*
 * Enters three names through the item panel, then checks the settings Dictionary page and the item
 * panel's suggestion chips. learnt reads the stored names straight from the DAO. The test lists
 * them A to Z on the page, deletes one after a confirmation dialog (No first, then Yes), and
 * checks that the chips for a shared prefix drop the deleted name. Settings are opened, searched
 * and left through SettingsTest's static helpers.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.Launcher.inThread;
import static com.misarel.shoppinglist.SettingsTest.backToMain;
import static com.misarel.shoppinglist.SettingsTest.openSettings;
import static com.misarel.shoppinglist.SettingsTest.rowOf;
import static com.misarel.shoppinglist.SettingsTest.shown;
import static com.misarel.shoppinglist.SettingsTest.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;

import app.fragments.DictionaryFragment;
import app.language.ActionRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Dictionary (settings): the names learnt from entered items; the item panel's chips follow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DictionaryTest {

    private static List<String> learnt(MainActivity main) throws Exception {
        // getAllTemplatesNonLive is a suspend function; runBlocking supplies the continuation from
        // Java and blocks until the query returns, all inside inThread.
        List<TemplateEntity> all = inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ItemDatabase.Companion.getInstance(main).itemDao()
                        .getAllTemplatesNonLive(continuation)));
        List<String> names = new ArrayList<>();
        // Only the texts are compared, in the order the DAO returns them.
        for (TemplateEntity template : all) names.add(template.getText());
        return names;
    }

    /** Entered names are listed A to Z; delete asks first (No keeps it) and removes it, also from the chips. */
    @Test
    public void learntNamesListedAndDeletedAfterAsking() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        // After the ActionRunner with 5 runs, the main screen's item panel is the one the names
        // are typed into.
        new ActionRunner(main, 5).invoke();
        Launcher.settle();
        InputLayoutItem panel = main.defaultInputMode.getInputLayoutItem();
        // The names go in out of alphabetical order, so an A-to-Z listing shows the page sorts
        // them.
        for (String name : new String[] {"Pears", "Apples", "Plums"}) {
            panel.binding.itemName.getEditText().setText(name);
            ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
            Launcher.settle();
        }

        SettingsActivity settings = openSettings(main);
        tap(settings, "Dictionary");
        RecyclerView rows = ((DictionaryFragment) shown(settings)).binding.recyclerView;
        List<String> listed = new ArrayList<>();
        // Rows are read top to bottom in the order the page shows them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            listed.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_dictionary_item)).getText().toString());
        }
        assertEquals(List.of("Apples", "Pears", "Plums"), listed);

        rowOf(settings, "Pears").findViewById(R.id.button_delete_item).performClick();
        Launcher.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        assertEquals(3, learnt(main).size());
        rowOf(settings, "Pears").findViewById(R.id.button_delete_item).performClick();
        Launcher.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(List.of("Apples", "Plums"), learnt(main));
        // The page's adapter drops the row too, not only the database.
        assertEquals(2, rows.getAdapter().getItemCount());

        backToMain(settings, main);
        // "P" matched both Pears and Plums before the delete; now only Plums may appear as a chip.
        panel.binding.itemName.getEditText().setText("P");
        Launcher.settle();
        RecyclerView chips = panel.getDictionaryInputFragment().binding.recyclerView;
        // The chip list is laid out so its children exist for findText.
        chips.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 360, 400);
        assertNotNull(findText(chips, "Plums"));
        assertNull(findText(chips, "Pears"));
    }
}
