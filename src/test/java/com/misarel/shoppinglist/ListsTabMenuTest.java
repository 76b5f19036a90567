/*
 * Robolectric tests for a list tab's long-press menu (edit, share, CSV export), the toolbar's CSV
 * export, and the home-screen quick-access widget. Each test launches through launch(), which
 * stores the activity in launched so the @After method closes it. tabMenu finds the popup through
 * the shadow application, searches its content for a ListView and clicks the entry whose title
 * matches. nextShared unwraps the chooser intent the activity started. widgetAction delivers a
 * widget broadcast straight to the provider, checks the activity intent it starts, and hands that
 * intent to the running activity as a new intent. pickOnWidget builds on it to choose a list in
 * the picker dialog.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.NameView;
import com.misarel.shoppinglist.ui.input.PriceView;
import com.misarel.shoppinglist.ui.toolbars.TopMainToolbar;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetProvider;

import app.language.CurrencyManager;
import app.ui.SelectListDialog;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Lists and navigation: the tab menu's edit, CSV export and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class ListsTabMenuTest {

    private MainActivity launched;

    @After
    public void closeActivity() throws Exception {
        // Runs after each test, so a failing test still closes its activity.
        Launcher.close(launched);
    }

    private MainActivity launch() throws Exception {
        launched = (MainActivity) Launcher.launch();
        return launched;
    }

    private static ItemDao dao(MainActivity activity) {
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    private static long addList(MainActivity activity, String name) throws Exception {
        // The new list's row is inserted off the main thread, and the call settles so its tab
        // exists before the caller looks it up by id.
        long id = inThread(() -> dao(activity).insertList(new ListEntity(0, "", name, "", 1L, 0, 0.0, 0, false, 0)));
        Launcher.settle();
        return id;
    }

    /** Long-presses the list's tab and picks the entry of the popup it shows. */
    static void tabMenu(MainActivity activity, long listId, String entry) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // indexOfListId maps the list id to its tab position, and a long click on that tab's view
        // opens the tab menu.
        tabs.getTabAt(activity.indexOfListId(listId)).view.performLongClick();
        Launcher.settle();
        // The shadow application records popup windows, and the latest one is the tab menu just
        // opened.
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertTrue("tab menu shown", popup != null && popup.isShowing());
        // How deep the ListView sits in the popup's content is not assumed, so findListView
        // searches the whole tree.
        ListView rows = findListView(popup.getContentView());
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each adapter entry is a MenuItem and is matched by its visible title.
            // performItemClick with a null view still fires the list's item listener.
            if (String.valueOf(((android.view.MenuItem) rows.getAdapter().getItem(i)).getTitle()).equals(entry)) {
                rows.performItemClick(null, i, rows.getAdapter().getItemId(i));
                Launcher.settle();
                return;
            }
        }
        // Reached only when no title matched, so a renamed menu string fails here with its text.
        throw new AssertionError("no menu entry " + entry);
    }

    /**
     * A depth-first search that returns the first ListView found, the view itself included, or
     * null when the tree has none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent a chooser started by the activity offers. */
    private static Intent nextShared(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("chooser started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the intent it offers in EXTRA_INTENT, and that inner intent is what
        // callers check.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void tabMenuEditsNameAndBudgetAndReachesShareAndExport() throws Exception {
        MainActivity activity = launch();
        long garden = addList(activity, "Garden");

        tabMenu(activity, garden, activity.getString(R.string.list_tab_menu_edit));
        // The edit entry shows a dialog fragment found by this tag.
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditListDialog");
        assertNotNull("edit dialog shown", edit);
        Dialog dialog = edit.requireDialog();
        NameView name = dialog.findViewById(R.id.list_name);
        PriceView budget = dialog.findViewById(R.id.list_budget);
        assertEquals("Garden", name.getEditText().getText().toString());
        // The new name and a budget of 40 are typed first; the Done button of the name field then
        // saves both.
        name.getEditText().setText("Orchard");
        budget.getPriceEdit().setText("40");
        Launcher.settle();
        name.getNameEditBinding().buttonNewItemDone.performClick();
        Launcher.settle();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab is looked up again by list id, because renaming may move its position.
        assertEquals("Orchard", String.valueOf(tabs.getTabAt(activity.indexOfListId(garden)).getText()));
        ListEntity stored = inThread(() -> dao(activity).getListById(garden));
        assertEquals("Orchard", stored.getName());
        // The typed text 40 is stored as the number 40.0, compared within 0.001.
        assertEquals(40.0, stored.getBudget(), 0.001);

        // Share offers the list's share link; export offers the CSV file.
        tabMenu(activity, garden, activity.getString(R.string.list_tab_menu_share));
        // The shared text must contain the list's share link prefix followed by its token.
        assertTrue(nextShared(activity).getStringExtra(Intent.EXTRA_TEXT).contains("https://lists.example/shoppinglist/share?token="));
        tabMenu(activity, garden, activity.getString(R.string.list_tab_menu_export_csv));
        // Export from the tab menu offers a text/csv stream.
        assertEquals("text/csv", nextShared(activity).getType());
        // A name with a slash is exported too.
        long tools = addList(activity, "Tools/Paint");
        tabMenu(activity, tools, activity.getString(R.string.list_tab_menu_export_csv));
        assertEquals("text/csv", nextShared(activity).getType());
    }

    @Test
    public void exportCsvFromListMenuWritesItemsInChosenCurrency() throws Exception {
        MainActivity activity = launch();
        // EUR is selected first, and its symbol is read back so the assertion does not depend on
        // how the symbol is written.
        CurrencyManager.selectCurrency(activity, "EUR");
        String euro = CurrencyManager.getSelectedCurrency(activity).symbol;
        long listId = activity.getCurrentListId();
        // Two items go into the launched list. Milk carries 3.5 and Bread 0.0 in the same argument
        // position, which is the price expected in the CSV.
        inThread(() -> {
            dao(activity).insertItem(new ItemEntity(0, "", 0, 0, "", listId, "Milk", 2, false, 0, 1, 0, false,
                    3.5, 0, false, false, 0, 0, false, 0, 2.0, "", false, ""));
            return dao(activity).insertItem(new ItemEntity(0, "", 0, 0, "", listId, "Bread", 1, false, 0, 2, 0, false,
                    0.0, 0, false, false, 0, 0, false, 0, 1.0, "", false, ""));
        });
        // Refreshing makes the items fragment load the inserted rows before the export reads them.
        activity.getItemsFragment().refreshItemsFromDb();
        Launcher.settle();

        activity.findViewById(R.id.button_more).performClick();
        TopMainToolbar toolbar = activity.findViewById(R.id.top_toolbar);
        // performIdentifierAction runs the export entry's handler directly, without tapping inside
        // the shown popup.
        toolbar.getPopupMenu().getMenu().performIdentifierAction(R.id.list_menu_export_csv, 0);
        Launcher.settle();

        Intent send = nextShared(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/csv", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Without the read grant flag, the app receiving the share could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI must come from the app's own file provider authority.
        assertEquals("com.misarel.shoppinglist.fileprovider", uri.getAuthority());
        // The provider serves the file from the cache folder (exports root).
        String csv = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(activity.getCacheDir(), uri.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
        // A leading byte order mark is stripped before splitting. Three lines means one header
        // plus one line per item; split drops trailing empty strings, so a final newline does not
        // add a line.
        String[] lines = csv.replace("\ufeff", "").split("\n");
        assertEquals(3, lines.length);
        // The header starts with the product column, named by the product_hint string, then a
        // comma.
        assertTrue(lines[0], lines[0].startsWith(activity.getString(R.string.product_hint) + ","));
        assertTrue(csv, csv.contains("Milk,"));
        // Milk's price appears with the euro symbol directly before 3.5.
        assertTrue(csv, csv.contains(euro + "3.5"));
        assertTrue(csv, csv.contains("Bread,"));
    }

    @Test
    public void widgetPicksListAndItsButtonsOpenTheApp() throws Exception {
        MainActivity activity = launch();
        long pharmacy = addList(activity, "Pharmacy");
        // first is the list that is not Pharmacy, which here is the list the launched app showed.
        long first = inThread(() -> dao(activity).getAllListsNonLive()).stream()
                .filter(l -> l.getId() != pharmacy).findFirst().get().getId();
        activity.selectTabForList(first);
        Launcher.settle();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Robolectric creates a widget instance for the provider with the given layout. Before any
        // list is picked, the name field shows the select-list prompt.
        int widgetId = widgets.createWidget(QuickAccessWidgetProvider.class, R.layout.widget_quick_access);
        assertEquals(activity.getString(R.string.widget_select_list), widgetListName(widgets, widgetId));

        // The list name on the widget asks for a list: Back keeps the widget, a picked list shows on it.
        widgetAction(activity, widgetId, "com.misarel.shoppinglist.widgets.SELECT_LIST");
        ((SelectListDialog) activity.getSupportFragmentManager().findFragmentByTag("SelectListDialog"))
                .getDialog().onBackPressed();
        // Back on the picker removes its fragment without picking, so the widget keeps the prompt.
        Launcher.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SelectListDialog"));
        assertEquals(activity.getString(R.string.widget_select_list), widgetListName(widgets, widgetId));
        // DIY store is added after the widget exists, so the picker must list lists created later.
        addList(activity, "DIY store");
        pickOnWidget(activity, widgetId, "DIY store");
        assertEquals("DIY store", widgetListName(widgets, widgetId));
        pickOnWidget(activity, widgetId, "Pharmacy");
        assertEquals("Pharmacy", widgetListName(widgets, widgetId));

        // Open goes to the widget's list, Item opens the item panel there.
        activity.selectTabForList(first);
        Launcher.settle();
        widgetAction(activity, widgetId, "com.misarel.shoppinglist.widgets.OPEN_LIST");
        assertEquals(pharmacy, activity.getCurrentListId());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Pharmacy", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        // Item, while another list shows: the panel opens on the widget's list and stays open.
        tabs.getTabAt(activity.indexOfListId(first)).view.performClick();
        Launcher.settle();
        widgetAction(activity, widgetId, "com.misarel.shoppinglist.widgets.ADD_ITEM");
        assertEquals(pharmacy, activity.getCurrentListId());
        // The item input panel is shown, and the item it edits belongs to the widget's list, not
        // the list shown before.
        assertEquals(View.VISIBLE, activity.defaultInputMode.getInputLayoutItem().getVisibility());
        assertEquals(pharmacy, activity.defaultInputMode.getInputLayoutItem().getItem().getListId());
    }

    /** The widget's list name asks for a list; the row with that name is tapped in the picker. */
    private static void pickOnWidget(MainActivity activity, int widgetId, String name) throws Exception {
        widgetAction(activity, widgetId, "com.misarel.shoppinglist.widgets.SELECT_LIST");
        SelectListDialog select = (SelectListDialog) activity.getSupportFragmentManager().findFragmentByTag("SelectListDialog");
        assertNotNull("list picker shown", select);
        RecyclerView rows = select.binding.recyclerView;
        // Exact specs of 360 by 1000 pixels make the dialog's RecyclerView lay out its rows so
        // they can be searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 1000);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.text_list_name);
            // When several rows have the same name, the last match wins.
            if (name.contentEquals(text.getText())) row = rows.getChildAt(i);
        }
        assertNotNull(name, row);
        row.performClick();
        Launcher.settle();
    }

    private static String widgetListName(ShadowAppWidgetManager widgets, int widgetId) {
        // getViewFor returns the view the shadow manager built for the widget, so its name field
        // reflects the latest update.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_list_name)).getText().toString();
    }

    /** The widget's button sends the action to the provider, which starts the (single-top) main screen. */
    private static void widgetAction(MainActivity activity, int widgetId, String action) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // onReceive is called directly with an explicit intent that carries the action and the
        // widget id. The provider then starts MainActivity, and the shadow application records
        // that start.
        new QuickAccessWidgetProvider().onReceive(app, new Intent(app, QuickAccessWidgetProvider.class)
                .setAction(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(action + " starts the app", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
        // The started intent is delivered as a new intent to the activity already running, not to
        // a freshly built one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, started);
        Launcher.settle();
    }
}
