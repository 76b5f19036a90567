/*
 * Tests the main screen's item and group input panels, which ActionRunner opens (5 for items, 6
 * for groups). One test checks that a saved item name comes back as a dictionary chip. One builds
 * a group from the panel, edits it and adds an item into it. One checks that with five groups
 * present the premium dialog shows instead of the group panel, also after the phone is turned. The
 * launched activity is kept in a field so @After can close it. Helpers read the list's items
 * through the DAO and lay out the main RecyclerView to find rows.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;
import static com.misarel.shoppinglist.ItemsOnListTest.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutTagEditBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutGroup;
import com.misarel.shoppinglist.ui.input.InputLayoutItem;

import app.filter.GroupViewHolder;
import app.language.ActionRunner;


import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The item and group input panels, opened from the FAB menu of the launched main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ItemsInputTest {

    private MainActivity launched;

    @After
    public void closeActivity() throws Exception {
        Launcher.close(launched);
    }

    /** A saved item's name becomes a dictionary chip while typing its start; tapping it fills the name. */
    @Test
    public void dictionaryChipCompletesItemName() throws Exception {
        launched = (MainActivity) Launcher.launch();
        MainActivity activity = launched;
        // The ActionRunner with 5 opens the item panel used below.
        new ActionRunner(activity, 5).invoke();
        Launcher.settle();
        InputLayoutItem panel = activity.defaultInputMode.getInputLayoutItem();
        panel.binding.itemName.getEditText().setText("Green apples");
        ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();
        // The suspend DAO query runs under runBlocking inside inThread; one entry with the typed
        // name must be stored.
        List<TemplateEntity> dictionary = inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao(activity).getAllTemplatesNonLive(continuation)));
        assertEquals(1, dictionary.size());
        assertEquals("Green apples", dictionary.get(0).getText());

        // The panel stays open for the next entry: typing the start of a word shows the chip.
        panel.binding.itemName.getEditText().setText("app");
        Launcher.settle();
        assertEquals(View.VISIBLE, panel.binding.contentFrameDictionaryItem.getVisibility());
        RecyclerView chips = panel.getDictionaryInputFragment().binding.recyclerView;
        // The chip list is laid out so its chips exist for findText.
        layout(chips);
        TextView chip = findText(chips, "Green apples");
        assertNotNull("dictionary chip", chip);
        chip.performClick();
        Launcher.settle();
        assertEquals("Green apples", panel.binding.itemName.getEditText().getText().toString());
    }

    /** FAB menu group entry: name, colour and tag go into a group row; the row's add button puts an item into it. */
    @Test
    public void createGroupFromFabMenuAndAddItemIntoIt() throws Exception {
        launched = (MainActivity) Launcher.launch();
        MainActivity activity = launched;
        // The ActionRunner with 6 opens the group panel.
        new ActionRunner(activity, 6).invoke();
        Launcher.settle();
        InputLayoutGroup panel = activity.defaultInputMode.getInputLayoutGroup();
        assertNotNull("group panel", panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.binding.itemName.getEditText().setText("Fruit");
        // The second colour swatch is stored as list_color_2, as asserted below.
        panel.binding.colorPanel.getChildAt(1).performClick();
        ((InputSubLayoutTagEditBinding) panel.binding.itemTag.getEditBinding()).checkboxHighPriority.setChecked(true);
        ((InputSubLayoutNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();

        List<ItemEntity> items = items(activity);
        assertEquals(1, items.size());
        ItemEntity group = items.get(0);
        assertEquals("Fruit", group.getText());
        // A type of 1 marks the item as a group.
        assertEquals(1, group.getType());
        assertEquals(activity.getColor(R.color.list_color_2), group.getColor());
        assertTrue(group.getHighPriority());
        // Saving the group must bring the main screen's controls back.
        ItemsOnListTest.assertMainControlsBack(activity);
        // Tapping the group's row edits it; its Done closes the panel, and the next panel still opens.
        groupRow(activity, "Fruit").itemView.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((InputSubLayoutNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();
        ItemsOnListTest.assertMainControlsBack(activity);
        GroupViewHolder row = groupRow(activity, "Fruit");

        // The row's add button opens the item panel with the new item going into this group.
        row.getBinding().buttonAddItemToFolder.performClick();
        Launcher.settle();
        InputLayoutItem itemPanel = activity.defaultInputMode.getInputLayoutItem();
        assertEquals(View.VISIBLE, itemPanel.getVisibility());
        itemPanel.binding.itemName.getEditText().setText("Pears");
        ((InputSubLayoutBarcodeNameEditBinding) itemPanel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();

        ItemEntity pears = null;
        for (ItemEntity item : items(activity)) {
            if (item.getText().equals("Pears")) pears = item;
        }
        assertNotNull("Pears stored", pears);
        // Pears' group id is the group's id, so Pears sits in the group.
        assertEquals(group.getId(), pears.getGroupId());
        // The group row comes first, then its item.
        assertEquals(List.of("Fruit", "Pears"), rowTexts(activity));
        // The group's unchecked count now counts Pears.
        assertEquals("1", groupRow(activity, "Fruit").getBinding().uncheckedCount.getText().toString());
    }

    /** The free version opens no group panel once five groups exist: the premium dialog shows instead. */
    @Test
    public void freeVersionStopsAtFiveGroups() throws Exception {
        launched = (MainActivity) Launcher.launch();
        MainActivity activity = launched;
        long listId = activity.getCurrentListId();
        inThread(() -> {
            // Five items of type 1 (groups) are inserted directly, reaching the free limit without
            // the panel.
            for (int i = 0; i < 5; i++) {
                dao(activity).insertItem(new ItemEntity(0L, "", 1, 0L, "", listId, "G" + i, 1, false, 0L, 0L, 0L,
                        false, 0.0, 0, false, false, 0L, 0L, false, 0L, 1.0, "", false, ""));
            }
            return null;
        });
        new ActionRunner(activity, 6).invoke();
        Launcher.settle();
        InputLayoutGroup panel = activity.defaultInputMode.getInputLayoutGroup();
        // The group panel either was never made or stays hidden.
        assertTrue(panel == null || panel.getVisibility() != View.VISIBLE);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));

        // The phone is turned while the offer shows: restored without its buy action, it closes; the add menu
        // offers it again.
        launched = Launcher.turn(activity);
        assertNull(launched.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));
        new ActionRunner(launched, 6).invoke();
        Launcher.settle();
        // The add menu offers the dialog again in the turned activity.
        assertNotNull(launched.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));
    }

    private static ItemDao dao(MainActivity activity) {
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    private static List<ItemEntity> items(MainActivity activity) throws Exception {
        long listId = activity.getCurrentListId();
        // Items of the current list only, read inside inThread.
        return inThread(() -> dao(activity).getAllItemsWithListNonLive(listId));
    }


    private static RecyclerView listView(MainActivity activity) {
        RecyclerView recycler = activity.getCurrentFragment().binding.recyclerView;
        layout(recycler);
        return recycler;
    }

    /**
     * Laying out at 360 by 2000 makes the RecyclerView create its visible rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 2000);
    }

    private static List<String> rowTexts(MainActivity activity) {
        RecyclerView recycler = listView(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = recycler.getChildAt(i).findViewById(R.id.text);
            // Rows without a text view with that id are skipped.
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    private static GroupViewHolder groupRow(MainActivity activity, String name) {
        RecyclerView recycler = listView(activity);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.getChildViewHolder(recycler.getChildAt(i));
            if (holder instanceof GroupViewHolder
                    && name.contentEquals(((GroupViewHolder) holder).getBinding().text.getText())) {
                return (GroupViewHolder) holder;
            }
        }
        throw new AssertionError("no group row " + name);
    }

}
