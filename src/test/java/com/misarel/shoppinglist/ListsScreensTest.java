/*
 * Robolectric tests that launch the main screen through Launcher and drive it the way a user
 * would: through the drawer, the lists screen and the top toolbar. After each action they call
 * Launcher.settle before asserting. They check the intents Robolectric records as started, the UI
 * state, and the rows the ItemDao stores. Screens started by an intent are built by hand from that
 * intent, so each screen's layout and title can be inspected. The static helpers tapMenuButton and
 * pressBack redraw the window several times after acting, because the drawer only moves while it
 * is drawn.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.misarel.shoppinglist.databinding.NavigationViewLeftBinding;
import com.misarel.shoppinglist.ui.activities.BarcodesActivity;
import com.misarel.shoppinglist.ui.activities.BudgetActivity;
import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.ListsActivity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;


import androidx.appcompat.app.AlertDialog;

import com.misarel.shoppinglist.databinding.ToolbarTopBinding;
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists and navigation: the drawer, the lists screen and the top toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ListsScreensTest {

    /** The menu button opens the drawer; each drawer button starts its screen, each screen starts and shows its layout under its own title; remove ads shows the premium dialog. */
    @Test
    public void drawerButtonsOpenTheirScreens() throws Exception {
        // Launcher.launch returns a plain Activity; the cast gives access to binding and the
        // navigation binding used below.
        MainActivity activity = (MainActivity) Launcher.launch();
        tapMenuButton(activity);
        // The drawer is attached at the start edge, so GravityCompat.START is the side that opens.
        assertEquals(true, activity.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        // Back closes the drawer and keeps the main screen.
        pressBack(activity);
        assertEquals(false, activity.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        assertEquals(false, activity.isFinishing());
        // The three arrays are parallel: entry i pairs a drawer button with the activity class it
        // must start and the string id of that screen's toolbar title. They must keep the same
        // length and order, because the loop walks all of them by buttons.length.
        NavigationViewLeftBinding nav = activity.getNavigationBinding();
        View[] buttons = {nav.buttonLists, nav.buttonBudget, nav.buttonExpenses, nav.buttonTemplates,
                nav.buttonTrash, nav.buttonBarcodes, nav.buttonSettings};
        Class<?>[] screens = {ListsActivity.class, BudgetActivity.class, ExpensesActivity.class,
                TemplatesActivity.class, TrashBinActivity.class, BarcodesActivity.class, SettingsActivity.class};
        int[] titles = {R.string.main_menu_lists, R.string.budget_hint, R.string.main_menu_expenses,
                R.string.main_menu_templates, R.string.main_menu_trash, R.string.main_menu_barcodes, R.string.main_menu_settings};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Launcher.settle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The simple class name is the failure message, so a button that starts nothing is
            // named in the report.
            assertNotNull(screens[i].getSimpleName(), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // asSubclass turns Class<?> into the Class<? extends Activity> that buildActivity
            // needs. Passing the started intent gives the screen its real extras, and setup runs
            // it through create, start and resume.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            Launcher.settle();
            View content = screen.findViewById(android.R.id.content);
            assertNotNull(content);
            // Exactly one child under the content frame shows that the screen set its layout once.
            assertEquals(screens[i].getSimpleName(), 1, ((android.view.ViewGroup) content).getChildCount());
            // The Budget screen is titled with budget_hint and not with a menu string, so the
            // titles array must follow each screen's own toolbar.
            assertEquals(screen.getString(titles[i]), String.valueOf(
                    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.topAppBar)).getTitle()));
        }
        nav.buttonRemoveAds.performClick();
        Launcher.settle();
        // The dialog is found by its fragment tag, so the tag must match the one the remove-ads
        // handler uses.
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("PremiumVersionDialog"));
    }

    /** The lists screen shows every list with its count of unchecked items; tapping one shows it on the main screen. */
    @Test
    public void listsScreenShowsCountsAndOpensTappedList() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        // The same database singleton the app uses, so rows inserted here reach the app's
        // observers.
        ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        // inThread runs the block and returns its value, here the id of the new list, which later
        // identifies the tab and row.
        long second = inThread(() -> {
            long id = dao.insertList(new ListEntity(0L, "", "Second", "", System.currentTimeMillis(),
                    0, 0.0, 0L, false, 0L));
            // Two items, neither checked, so the lists screen should show an unchecked count of 2.
            dao.insertItem(ItemEntity.Companion.createItem(id, "Milk"));
            dao.insertItem(ItemEntity.Companion.createItem(id, "Bread"));
            return id;
        });
        Launcher.settle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Two tabs: the one list the launched app shows, plus Second.
        assertEquals(2, tabs.getTabCount());
        // The test does not assume tab order. secondTab is the index whose text is Second, and 1 -
        // secondTab is the other tab. For example, if Second is at 0, tab 1 is selected.
        int secondTab = "Second".equals(String.valueOf(tabs.getTabAt(0).getText())) ? 0 : 1;
        // Showing the other list first means the later tap on the Second row has to switch lists,
        // not leave them as they were.
        tabs.getTabAt(1 - secondTab).select();
        Launcher.settle();
        assertNotEquals(second, activity.getCurrentListId());

        activity.getNavigationBinding().buttonLists.performClick();
        // Unlike the drawer test, there is no settle before reading the intent, so the click must
        // start the activity at once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListsActivity.class.getName(), started.getComponent().getClassName());
        ListsActivity screen = Robolectric.buildActivity(ListsActivity.class, started).setup().get();
        Launcher.settle();
        RecyclerView rows = screen.findViewById(R.id.recycler_view_lists);
        // Zero specs are UNSPECIFIED. Measuring and laying out into a 1000 by 2000 box makes the
        // RecyclerView create its rows; without this, getChildCount stays 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getChildCount());
        View secondRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are matched by name because the adapter's order is not assumed.
            if ("Second".equals(((TextView) row.findViewById(R.id.text_list_name)).getText().toString())) {
                secondRow = row;
            }
        }
        assertNotNull(secondRow);
        TextView count = secondRow.findViewById(R.id.unchecked_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());

        secondRow.performClick();
        Launcher.settle();
        // Picking a row finishes the lists screen and hands the choice back. The main screen must
        // then show that list both as its current id and as the selected tab.
        assertEquals(true, screen.isFinishing());
        assertEquals(second, activity.getCurrentListId());
        assertEquals(secondTab, tabs.getSelectedTabPosition());
    }


    /** The top toolbar's share, more, sort, expand-all and delete buttons reach their actions. */
    @Test
    public void topToolbarButtonsReachTheirActions() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        ItemDao dao = ItemDatabase.Companion.getInstance(activity).itemDao();
        // The list shown at launch. The inserted item and the later delete both target it.
        long listId = activity.getCurrentListId();
        // A single item, Fruit, is added so that sort, expand-all and share have something to work
        // on.
        inThread(() -> dao.insertItem(new ItemEntity(0L, "", 1, 0L, "", listId, "Fruit", 1, false, 0L, 0L, 0L,
                false, 0.0, 0, false, false, 0L, 0L, false, 0L, 1.0, "", false, "")));
        Launcher.settle();
        // The custom toolbar view's own binding, which holds its buttons.
        ToolbarTopBinding toolbar = activity.binding.topToolbar.binding;

        toolbar.buttonShareList.performClick();
        Launcher.settle();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Sharing leaves the set of lists as it was.
        assertEquals(1, tabsOf(activity).getTabCount());

        toolbar.buttonMore.performClick();
        // PopupMenu does not expose whether it is showing. The private mPopup field, a
        // MenuPopupHelper, does, so the test reads it by reflection. This breaks if the library
        // renames the field.
        java.lang.reflect.Field popup = androidx.appcompat.widget.PopupMenu.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        androidx.appcompat.widget.PopupMenu more = activity.binding.topToolbar.getPopupMenu();
        assertEquals(true, ((androidx.appcompat.view.menu.MenuPopupHelper) popup.get(more)).isShowing());
        // Dismissed so the open popup does not sit over the later steps.
        more.dismiss();

        toolbar.buttonSort.performClick();
        // One tap on sort must switch the items adapter to alphabetical order.
        assertEquals(ItemViewModel.SortMode.ALPHA, activity.getItemsFragment().adapter.sortMode);

        toolbar.buttonExpandAll.performClick();
        Launcher.settle();
        // The DAO count, read off the main thread, must be 1 after expand-all with the one item in
        // the list.
        assertEquals(1, (int) inThread(() -> dao.countExpandedGroups(listId, 1)));

        // Delete list shows in the normal state, with room left for the search field.
        assertEquals(true, toolbar.buttonDeleteList.isShown());
        // A width above zero means layout gave the search field room beside the visible delete
        // button.
        assertEquals(true, toolbar.searchView.getWidth() > 0);
        toolbar.buttonDeleteList.performClick();
        // The delete button asks first; the latest dialog is that confirmation, and its positive
        // button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        // After confirming, no list is stored and no tab remains, since the launched list was the
        // only one.
        assertEquals(0, inThread(dao::getAllListsNonLive).size());
        assertEquals(0, tabsOf(activity).getTabCount());
    }

    /** Taps the top app bar's menu button, which opens or closes the drawer. */
    static void tapMenuButton(MainActivity activity) throws Exception {
        // The navigation icon is an ImageButton child of the Toolbar. Every ImageButton child is
        // clicked, so another one added to this bar would be clicked too.
        androidx.appcompat.widget.Toolbar bar = activity.binding.topAppBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        drawSettled(activity);
    }

    /** Presses and releases the Back key. */
    static void pressBack(Activity activity) throws Exception {
        // The Back key is sent as a down event followed by an up event, as the hardware key would
        // send it.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // The drawer closes with an animation, so it needs the same redraw loop as opening.
        drawSettled(activity);
    }

    /** The drawer slides only while its window is drawn: draws it a few times. */
    private static void drawSettled(Activity activity) throws Exception {
        // Five draws, each followed by settle, give the slide animation enough frames to finish
        // before the drawer state is read.
        for (int i = 0; i < 5; i++) {
            activity.getWindow().getDecorView().draw(new android.graphics.Canvas());
            Launcher.settle();
        }
    }

    private static TabLayout tabsOf(Activity activity) {
        return activity.findViewById(R.id.tab_layout);
    }
}
