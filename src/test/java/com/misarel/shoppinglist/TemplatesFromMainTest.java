/*
 * Tests templates created from the main screen, with a 360x720 dp screen configuration. One test
 * selects rows and uses the selection menu's action, then opens the templates screen from the
 * started intent. The other saves from the item panel, filling the free limit directly through the
 * DAO, and switches premium on in preferences. Template data is read through TemplatesScreenTest's
 * helpers, and favorites keeps only favourite templates, in the order they are returned.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;

import app.language.ActionRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Templates from the main screen: made from selected items, saved from the item panel, offered as chips. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TemplatesFromMainTest {

    /** The selection menu's "create templates" saves the selected items as templates, which the templates screen lists. */
    @Test
    public void selectedItemsBecomeTemplates() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        ItemsOnListTest.addItem(main, "Milk", "2", "3", false);
        ItemsOnListTest.addItem(main, "Bread", "1", "", false);
        ItemsOnListTest.addItem(main, "Eggs", "1", "", false);

        // A long click starts selection on Milk; the plain click on Eggs then adds Eggs to the
        // selection.
        ItemsOnListTest.row(main, "Milk").itemView.performLongClick();
        Launcher.settle();
        ItemsOnListTest.row(main, "Eggs").itemView.performClick();
        Launcher.settle();
        Toolbar selection = main.findViewById(R.id.selection_toolbar);
        selection.getMenu().performIdentifierAction(R.id.action_create_templates, 0);
        // The snackbar text is checked before settling, while the snackbar is still showing.
        assertEquals(main.getString(R.string.templates_created), TrashScreenTest.snackbar(main));
        Launcher.settle();
        // Only the two selected items become templates, in selection order, and Bread is left out.
        assertEquals(List.of("Milk", "Eggs"), favorites(main));
        // The template keeps the item's quantity, 2.
        assertEquals(2.0, TemplatesScreenTest.template(main, "Milk").getQuantityReal(), 1e-9);

        main.getNavigationBinding().buttonTemplates.performClick();
        Launcher.settle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The started intent is built into a TemplatesActivity by hand, because Robolectric does
        // not launch it.
        TemplatesActivity screen = Robolectric.buildActivity(TemplatesActivity.class, started).setup().get();
        Launcher.settle();
        assertEquals(List.of("Milk", "Eggs"), TemplatesScreenTest.rows(screen));
    }

    /**
     * The item panel's template button saves the typed entry as a template while the free version
     * has fewer than 8; at 8 the premium dialog shows instead, unless premium. Templates are
     * offered as chips while typing.
     */
    @Test
    public void itemPanelSavesTemplateWithinTheFreeLimitAndOffersChips() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        new ActionRunner(main, 5).invoke();
        Launcher.settle();
        // The item panel comes from the default input mode; the name is typed into it directly.
        InputLayoutItem panel = main.defaultInputMode.getInputLayoutItem();
        panel.binding.itemName.getEditText().setText("Butter");
        Launcher.settle();
        // The template button shows once a name is typed.
        assertEquals(View.VISIBLE, panel.binding.buttonCreateTemplate.getVisibility());
        panel.binding.buttonCreateTemplate.performClick();
        Launcher.settle();
        // Butter is now the one favourite.
        assertEquals(List.of("Butter"), favorites(main));

        inThread(() -> {
            // Adds T1 to T7, seven templates, so with Butter the count reaches the free limit of
            // 8.
            for (int i = 1; i < 8; i++) {
                TemplatesScreenTest.dao(main).insertTemplate(TemplatesScreenTest.template(0, 0, "T" + i, i, false));
            }
            return null;
        });
        panel.binding.itemName.getEditText().setText("Jam");
        Launcher.settle();
        panel.binding.buttonCreateTemplate.performClick();
        Launcher.settle();
        // At 8 the click opens the premium dialog, found by its tag, and saves nothing: the count
        // stays 8.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));
        assertEquals(8, favorites(main).size());

        // commit() writes synchronously, so the premium flag is set before the next click reads
        // it.
        main.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("premium_version", true).commit();
        panel.binding.buttonCreateTemplate.performClick();
        Launcher.settle();
        // With premium on, the same click saves Jam as a ninth template.
        assertTrue(favorites(main).contains("Jam"));

        // Typing lowercase "but" still offers Butter, so matching here ignores case; Jam does not
        // match.
        panel.binding.itemName.getEditText().setText("but");
        Launcher.settle();
        RecyclerView chips = panel.getDictionaryInputFragment().binding.recyclerView;
        // The chip list is laid out by hand so its rows exist as children that findText can
        // search.
        TemplatesScreenTest.layout(chips);
        assertNotNull("chip", ItemsOnListTest.findText(chips, "Butter"));
        assertNull(ItemsOnListTest.findText(chips, "Jam"));
    }

    /** Names of the templates the templates screen shows (favourites), by id. */
    private static List<String> favorites(Context context) throws Exception {
        // Keeps favourites only, in the order templates() returns them.
        List<String> names = new ArrayList<>();
        for (TemplateEntity t : TemplatesScreenTest.templates(context)) {
            if (t.isFavorite()) names.add(t.getText());
        }
        return names;
    }
}
