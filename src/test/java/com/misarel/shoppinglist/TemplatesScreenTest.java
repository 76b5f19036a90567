/*
 * Tests the templates screen, built from the intent started by the main screen's templates button.
 * Templates are inserted straight into the database through the DAO, using the main activity
 * stored by open(). Rows are read from the laid-out RecyclerView by each row's R.id.text view.
 * Panels, folders, sorting, search, dragging, clearing and selection are driven through views or
 * the ItemTouchHelper callback, with Launcher.settle after each step. Results are checked on
 * screen with rows(screen) and in storage with templates().
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding;
import com.misarel.shoppinglist.databinding.InputSubLayoutQuantityEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding;
import com.misarel.shoppinglist.databinding.ToolbarTopTemplatesBinding;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.TemplateEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutGroupTemplate;
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate;

import app.filter.TemplateGroupViewHolder;
import app.filter.TemplateViewHolder;
import app.fragments.TemplatesFragment;
import app.ui.SelectListDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The templates screen, opened from the drawer of the launched app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class TemplatesScreenTest {

    /**
     * Set by open(). insert() needs it, so open() must run before any insert.
     */
    private MainActivity main;

    /** Saved templates and folders are the screen's rows, children under their folder; none shows the hint. */
    @Test
    public void listShowsSavedTemplatesAndFolders() throws Exception {
        TemplatesActivity screen = open();
        // With no templates, the hint shows.
        assertEquals(View.VISIBLE, fragment(screen).binding.hintNoItems.getVisibility());
        // A first argument of 1 makes a folder, as the folder panel's result has type 1 below;
        // Milk's group id is Dairy's returned row id.
        long dairy = insert(template(1, 0, "Dairy", 1, true));
        insert(template(0, dairy, "Milk", 1, false));
        insert(template(0, 0, "Bread", 2, false));
        // Salt is built with different later arguments than the helper uses and does not appear
        // among the rows below, although it was stored.
        insert(new TemplateEntity(0, 0, 0, "Salt", 3, 0, 0.0, 0, false, 1.0, "", false, 4, 0, ""));
        Launcher.settle();

        assertEquals(List.of("Dairy", "Milk", "Bread"), rows(screen));
        assertEquals(View.GONE, fragment(screen).binding.hintNoItems.getVisibility());
        // The folder shows its one child, Milk, as its unchecked count.
        assertEquals("1", ((TemplateGroupViewHolder) holder(screen, "Dairy")).getBinding().uncheckedCount.getText().toString());
    }

    /**
     * The FAB's panel saves a template and shows it scrolled into view; the folder FAB's panel a folder, then the
     * top bars come back; a blank name nothing. Each panel's Done shows only while a name is typed.
     */
    @Test
    public void newTemplateAndFolderFromTheFabs() throws Exception {
        TemplatesActivity screen = open();
        TemplatesFragment fragment = fragment(screen);
        // Thirty templates, T10 to T39, overflow the screen.
        for (int i = 10; i < 40; i++) insert(template(0, 0, "T" + i, 0, false));
        Launcher.settle();
        RecyclerView recycler = fragment.binding.recyclerView;
        LinearLayoutManager rowsShown = (LinearLayoutManager) recycler.getLayoutManager();
        // The last visible position is below 29, so a new template at position 30 starts off
        // screen.
        assertTrue(rowsShown.findLastVisibleItemPosition() < 29);

        fragment.binding.fab.performClick();
        Launcher.settle();
        InputLayoutTemplate panel = fragment.binding.inputLayout;
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(screen.getString(R.string.new_template), panel.binding.layoutTitle.getText().toString());
        // A blank name saves nothing: still 30.
        saveTemplate(panel, "   ", "", "");
        assertEquals(30, templates(screen).size());

        saveTemplate(panel, "Cheese", "2", "7");
        TemplateEntity cheese = template(screen, "Cheese");
        assertEquals(2.0, cheese.getQuantityReal(), 1e-9);
        assertEquals(7.0, cheese.getPrice(), 1e-9);
        // Templates saved from the panel are favourites.
        assertTrue(cheese.isFavorite());
        assertEquals(View.GONE, panel.getVisibility());
        // After saving, the list scrolls so the new 31st row, at position 30, is the last one
        // visible.
        assertEquals(30, rowsShown.findLastVisibleItemPosition());
        assertEquals(cheese.getId(), fragment.adapter.visibleItems.get(30).getId());

        fragment.binding.fabFolder.performClick();
        Launcher.settle();
        InputLayoutGroupTemplate folderPanel = fragment.binding.inputLayoutFolder;
        assertEquals(View.VISIBLE, folderPanel.getVisibility());
        // The folder panel's name field is read through its edit binding to reach the text field
        // and the Done button.
        InputSubLayoutNameEditBinding name = (InputSubLayoutNameEditBinding) folderPanel.binding.itemName.getEditBinding();
        name.editName.setText("Bakery");
        assertEquals(View.VISIBLE, name.buttonNewItemDone.getVisibility());
        name.editName.setText(" ");
        // Whitespace alone counts as blank and hides Done.
        assertEquals(View.GONE, name.buttonNewItemDone.getVisibility());
        name.editName.setText("Bakery");
        name.buttonNewItemDone.performClick();
        Launcher.settle();
        TemplateEntity bakery = template(screen, "Bakery");
        assertEquals(1, bakery.getType());
        assertTrue(bakery.isFavorite());
        assertTrue(rows(screen).contains("Bakery"));
        assertEquals(View.VISIBLE, fragment.binding.topToolbar.getVisibility());
        // Both the fragment's top toolbar and the activity's app bar show again after the folder
        // is saved.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.topAppBar).getVisibility());
    }

    /** Tapping a row opens it in the panel, Close drops the change, Done saves it; a folder's add button puts a new template into it. */
    @Test
    public void editTemplateByTappingItsRowAndAddOneIntoAFolder() throws Exception {
        TemplatesActivity screen = open();
        long dairy = insert(template(1, 0, "Dairy", 1, false));
        // Milk is stored with price 3.0, which the panel must show when Milk is opened.
        long milkId = insert(new TemplateEntity(0, 0, 0, "Milk", 2, 0, 3.0, 0, false, 1.0, "", true, 0, 0, ""));
        Launcher.settle();

        // Closing the panel drops what was typed.
        holder(screen, "Milk").itemView.performClick();
        Launcher.settle();
        InputLayoutTemplate panel = fragment(screen).binding.inputLayout;
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.binding.itemName.getEditText().setText("Soy milk");
        // Close hides the panel and drops the typed name.
        panel.binding.buttonClose.performClick();
        Launcher.settle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Milk", template(screen, "Milk").getText());

        holder(screen, "Milk").itemView.performClick();
        Launcher.settle();
        // Reopening shows the stored values, not the text dropped earlier.
        assertEquals("Milk", panel.binding.itemName.getEditText().getText().toString());
        assertEquals(3.0, panel.binding.itemTotalPrice.getPrice(), 1e-9);
        // Null quantity and price leave those fields as loaded.
        saveTemplate(panel, "Oat milk", null, null);
        assertEquals(2, templates(screen).size());
        // Milk keeps its id, so saving updated the row instead of inserting a new one.
        assertEquals(milkId, template(screen, "Oat milk").getId());
        assertEquals(List.of("Dairy", "Oat milk"), rows(screen));

        ((TemplateGroupViewHolder) holder(screen, "Dairy")).getBinding().buttonAddItemToFolder.performClick();
        Launcher.settle();
        // Adding into a folder gives the panel the new_template_group title.
        assertEquals(screen.getString(R.string.new_template_group), panel.binding.layoutTitle.getText().toString());
        saveTemplate(panel, "Yogurt", "", "");
        assertEquals(dairy, template(screen, "Yogurt").getGroupId());
        // Adding into a folder also expands it, so Yogurt shows under Dairy.
        assertTrue(template(screen, "Dairy").getExpanded());
        assertEquals(List.of("Dairy", "Yogurt", "Oat milk"), rows(screen));
    }

    /** A folder's button and the expand-all button open and close folders; sort (no dragging then), search and a drag change the rows. */
    @Test
    public void foldersOpenAndCloseSortSearchAndDrag() throws Exception {
        TemplatesActivity screen = open();
        long fruit = insert(template(1, 0, "Fruit", 1, true));
        insert(template(0, fruit, "Pears", 1, false));
        insert(template(0, fruit, "Apples", 2, false));
        insert(template(0, 0, "Cheese", 2, false));
        insert(template(0, 0, "Bread", 3, false));
        Launcher.settle();
        assertEquals(List.of("Fruit", "Pears", "Apples", "Cheese", "Bread"), rows(screen));

        ((TemplateGroupViewHolder) holder(screen, "Fruit")).getBinding().buttonFolderExpand.performClick();
        Launcher.settle();
        // The folder's own button collapses it: its children leave the rows and expanded is stored
        // as false.
        assertEquals(List.of("Fruit", "Cheese", "Bread"), rows(screen));
        assertEquals(false, template(screen, "Fruit").getExpanded());
        ToolbarTopTemplatesBinding toolbar = fragment(screen).binding.topToolbar.binding;
        // Expand-all toggles: the first click opens every folder and the second closes them again.
        toolbar.buttonExpandAll.performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Pears", "Apples", "Cheese", "Bread"), rows(screen));
        toolbar.buttonExpandAll.performClick();
        Launcher.settle();
        assertEquals(List.of("Fruit", "Cheese", "Bread"), rows(screen));

        toolbar.buttonSort.performClick();
        Launcher.settle();
        // Sorting orders the top-level rows alphabetically, folder included, while Fruit stays
        // collapsed.
        assertEquals(List.of("Bread", "Cheese", "Fruit"), rows(screen));
        // While sorted, drag handles are hidden so rows cannot be reordered.
        assertEquals(View.GONE, ((TemplateViewHolder) holder(screen, "Bread")).getBinding().dragHandle.getVisibility());
        // The second click turns sorting off again before the search.
        toolbar.buttonSort.performClick();
        Launcher.settle();

        ((ToolbarTopSearchComponentViewBinding) toolbar.searchView.getViewBinding()).buttonSearch.performClick();
        ((ToolbarTopSearchComponentEditBinding) toolbar.searchView.getEditBinding()).editSearch.setText("app");
        Launcher.settle();
        // "app" matches Apples, and its folder Fruit shows with it.
        assertEquals(List.of("Fruit", "Apples"), rows(screen));
        ((ToolbarTopSearchComponentEditBinding) toolbar.searchView.getEditBinding()).editSearch.setText("");
        Launcher.settle();
        // Clearing the search restores the rows, with Fruit still collapsed.
        assertEquals(List.of("Fruit", "Cheese", "Bread"), rows(screen));

        // Bread is dragged to the top by its handle and let go.
        RecyclerView recycler = fragment(screen).binding.recyclerView;
        ItemTouchHelper.Callback drag = fragment(screen).touchCallback;
        // The drag is driven by calling the callback's steps in the order ItemTouchHelper would:
        // start the drag on Bread, move it onto Fruit's place, release.
        drag.onSelectedChanged(holder(screen, "Bread"), ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(recycler, holder(screen, "Bread"), holder(screen, "Fruit"));
        drag.clearView(recycler, holder(screen, "Bread"));
        Launcher.settle();
        assertEquals(List.of("Bread", "Fruit", "Cheese"), rows(screen));
        List<TemplateEntity> stored = templates(screen);
        // Only top-level templates are compared, sorted by stored display order, to show that the
        // drag was saved and not only shown.
        stored.removeIf(t -> t.getGroupId() != 0);
        stored.sort(Comparator.comparingLong(TemplateEntity::getDisplayOrder));
        assertEquals(List.of("Bread", "Fruit", "Cheese"), texts(stored));
    }

    /** The clear button asks first: no keeps the templates, yes takes them all off the screen (names stay in the dictionary). */
    @Test
    public void clearAllTemplatesAfterConfirmation() throws Exception {
        TemplatesActivity screen = open();
        insert(template(0, 0, "Milk", 1, false));
        insert(template(0, 0, "Bread", 2, false));
        Launcher.settle();
        ToolbarTopTemplatesBinding toolbar = fragment(screen).binding.topToolbar.binding;

        toolbar.buttonClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        assertEquals(2, inThread(() -> dao(screen).getFavoriteTemplatesCount()).intValue());

        toolbar.buttonClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // The positive button leaves no favourites, no rows and shows the hint again.
        assertEquals(0, inThread(() -> dao(screen).getFavoriteTemplatesCount()).intValue());
        assertEquals(List.of(), rows(screen));
        assertEquals(View.VISIBLE, fragment(screen).binding.hintNoItems.getVisibility());
    }

    /** Selected templates are deleted after a confirmation, or copied into a list picked in SelectListDialog. */
    @Test
    public void selectedTemplatesDeletedOrCopiedIntoAList() throws Exception {
        TemplatesActivity screen = open();
        insert(template(0, 0, "Milk", 1, false));
        insert(template(0, 0, "Bread", 2, false));
        insert(template(0, 0, "Eggs", 3, false));
        Launcher.settle();
        Toolbar selection = screen.findViewById(R.id.selection_toolbar);

        ((TemplateViewHolder) holder(screen, "Milk")).getBinding().selectionCheckbox.performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, selection.getVisibility());
        assertEquals("1", ((TextView) screen.findViewById(R.id.selection_count)).getText().toString());
        selection.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        // The negative button keeps all 3 templates.
        assertEquals(3, templates(screen).size());
        selection.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // Deleting removes Milk from storage and from the screen, and ends selection.
        assertEquals(List.of("Bread", "Eggs"), texts(templates(screen)));
        assertEquals(List.of("Bread", "Eggs"), rows(screen));
        assertEquals(View.GONE, selection.getVisibility());

        ((TemplateViewHolder) holder(screen, "Bread")).getBinding().selectionCheckbox.performClick();
        ((TemplateViewHolder) holder(screen, "Eggs")).getBinding().selectionCheckbox.performClick();
        Launcher.settle();
        assertEquals("2", ((TextView) screen.findViewById(R.id.selection_count)).getText().toString());
        // Copying opens the list picker, found by its "SelectListDialog" tag.
        selection.getMenu().performIdentifierAction(R.id.action_copy, 0);
        Launcher.settle();
        SelectListDialog dialog = (SelectListDialog) screen.getSupportFragmentManager().findFragmentByTag("SelectListDialog");
        assertNotNull("list picker", dialog);
        RecyclerView lists = dialog.binding.recyclerView;
        // The picker's list is laid out so its first row exists as a child to click; that row is
        // the main screen's only list.
        layout(lists);
        lists.getChildAt(0).performClick();
        Launcher.settle();
        // Picking a list closes the dialog.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SelectListDialog"));
        long listId = main.getCurrentListId();
        List<ItemEntity> items = inThread(() -> dao(screen).getAllItemsWithListNonLive(listId));
        List<String> names = new ArrayList<>();
        for (ItemEntity item : items) names.add(item.getText());
        // The copied items keep the selection order: Bread, then Eggs.
        assertEquals(List.of("Bread", "Eggs"), names);
        // The main screen must resume before its list shows the copied rows.
        backTo(main);
        assertNotNull(ItemsOnListTest.findText(mainList(main), "Eggs"));
    }

    /** The drawer's templates button starts the screen. */
    private TemplatesActivity open() throws Exception {
        // Stores the launched main activity in the field that insert() and the copy test use.
        main = (MainActivity) Launcher.launch();
        main.getNavigationBinding().buttonTemplates.performClick();
        Launcher.settle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The button must start TemplatesActivity; the intent is then built into the activity by
        // hand.
        assertEquals(TemplatesActivity.class.getName(), started.getComponent().getClassName());
        TemplatesActivity screen = Robolectric.buildActivity(TemplatesActivity.class, started).setup().get();
        Launcher.settle();
        return screen;
    }

    /**
     * The user goes back to the main screen, which comes to the front again. It is resumed as Android
     * resumes it (performResume), its fragments too: callActivityOnResume alone leaves them paused, and
     * a list's page then never reloads its rows in onResume when its tab is selected.
     */
    static void backTo(MainActivity main) throws Exception {
        // Pauses first so that the resume below follows a pause, as it would on a real return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // performResume is called by reflection with a false flag and the reason "back".
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        Launcher.settle();
    }

    /** The main screen's shown list, laid out. */
    static View mainList(MainActivity main) {
        View list = ItemsOnListTest.currentListView(main);
        layout(list);
        return list;
    }

    /** Types into the template panel (null leaves a field as it is) and taps Done, shown only for a name. */
    static void saveTemplate(InputLayoutTemplate panel, String name, String quantity, String totalPrice)
            throws Exception {
        panel.binding.itemName.getEditText().setText(name);
        // Done shows only for a non-blank name. It is clicked anyway, since performClick ignores
        // visibility, so a blank name also checks that saving is refused.
        assertEquals(name.isBlank() ? View.GONE : View.VISIBLE,
                ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.getVisibility());
        if (quantity != null) {
            ((InputSubLayoutQuantityEditBinding) panel.binding.itemQuantity.getEditBinding()).editQuantity.setText(quantity);
        }
        if (totalPrice != null) panel.binding.itemTotalPrice.getPriceEdit().setText(totalPrice);
        ((InputSubLayoutBarcodeNameEditBinding) panel.binding.itemName.getEditBinding()).buttonNewItemDone.performClick();
        Launcher.settle();
    }

    static TemplatesFragment fragment(TemplatesActivity screen) {
        // The fragment is held through the activity's reference field.
        return screen.templatesFragmentRef.get();
    }

    static TemplateEntity template(int type, long groupId, String text, long order, boolean expanded) {
        // The arguments set type, group, text, order and expanded. Every template built here
        // counts as a favourite, since TemplatesFromMainTest counts them among its favourites, so
        // each one appears on the screen.
        return new TemplateEntity(0, type, groupId, text, order, 0, 0.0, 0, expanded, 1.0, "", true, 0, 0, "");
    }

    static ItemDao dao(android.content.Context context) {
        return ItemDatabase.Companion.getInstance(context).itemDao();
    }

    private long insert(TemplateEntity template) throws Exception {
        // Returns the inserted row's id, which later inserts use as a group id.
        return inThread(() -> dao(main).insertTemplate(template));
    }

    static List<TemplateEntity> templates(android.content.Context context) throws Exception {
        // getAllTemplatesNonLive is a suspend function, so Java calls it through runBlocking with
        // an explicit continuation, inside inThread. The result is copied into an ArrayList so
        // callers can change it.
        return new ArrayList<>(inThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao(context).getAllTemplatesNonLive(continuation))));
    }

    static TemplateEntity template(android.content.Context context, String text) throws Exception {
        for (TemplateEntity t : templates(context)) {
            // Returns the first template with exactly this text, or fails the test if there is
            // none.
            if (t.getText().equals(text)) return t;
        }
        throw new AssertionError("no template " + text);
    }

    static List<String> texts(List<TemplateEntity> templates) {
        List<String> texts = new ArrayList<>();
        for (TemplateEntity t : templates) texts.add(t.getText());
        return texts;
    }

    static void layout(View view) {
        // Measures and lays out the view at a fixed 360 by 4000 pixels, so rows below the screen's
        // own height also become children that can be read.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 4000);
    }

    /** Texts of the rows shown, top to bottom. */
    static List<String> rows(TemplatesActivity screen) {
        RecyclerView recycler = fragment(screen).binding.recyclerView;
        layout(recycler);
        List<String> texts = new ArrayList<>();
        // A hidden list counts as empty, even if it still holds rows.
        if (recycler.getVisibility() != View.VISIBLE) return texts;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Children without an R.id.text view are skipped.
            TextView text = recycler.getChildAt(i).findViewById(R.id.text);
            if (text != null) texts.add(String.valueOf(text.getText()));
        }
        return texts;
    }

    static RecyclerView.ViewHolder holder(TemplatesActivity screen, String text) {
        // rows() is called first so the list is laid out and its children exist.
        rows(screen);
        RecyclerView recycler = fragment(screen).binding.recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView view = recycler.getChildAt(i).findViewById(R.id.text);
            // contentEquals compares the text with any CharSequence, including styled text.
            if (view != null && text.contentEquals(view.getText())) {
                return recycler.getChildViewHolder(recycler.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + text);
    }
}
