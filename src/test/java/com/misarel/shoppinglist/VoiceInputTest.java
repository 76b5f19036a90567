/*
 * Robolectric tests drive the main screen's voice panel on a 360×720dp screen. Each test starts
 * the activity through launch, which also grants the microphone permission, and opens the voice
 * panel. It then calls speak, which sets the words AudioRecorder will hear and presses and
 * releases the voice button. After Add is pressed, items and find read the current list's rows
 * back through the Room DAO to check quantities, units, prices, groups and lists. The panel's
 * integer state is expected to be 1 while held, 4 once words are heard, 5 when nothing can be
 * added, and 0 when idle.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.Launcher.inThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

import app.filter.GroupViewHolder;
import app.language.ActionRunner;
import app.recording.AudioRecorder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Voice input from the launched main screen: hold the mic, speak, add what was heard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class VoiceInputTest {

    /** FAB menu voice entry: the spoken items go into the list with their quantities, units and prices. */
    @Test
    public void spokenItemsGoIntoTheList() throws Exception {
        MainActivity activity = launch();
        new ActionRunner(activity, 7).invoke();
        Launcher.settle();
        InputLayoutVoice panel = activity.defaultInputMode.getInputLayoutVoice();
        assertEquals(View.VISIBLE, panel.getVisibility());

        speak(panel, "2 kg apples at 1.5, milk for 3 and 6 eggs");
        // State 4 means the heard text is waiting for Add; the status line shows the words
        // unchanged.
        assertEquals(4, panel.getState());
        assertEquals("2 kg apples at 1.5, milk for 3 and 6 eggs", panel.binding.textStatus.getText().toString());
        panel.binding.buttonAdd.performClick();
        Launcher.settle();

        List<ItemEntity> items = items(activity);
        assertEquals(3, items.size());
        ItemEntity apples = find(items, "apples");
        assertEquals(2.0, apples.getQuantityReal(), 0);
        assertEquals("kg", apples.getMeasureUnit());
        // The expected 3.0 equals 2 kg × 1.5, so "at" gives a total from a unit price, while "milk
        // for 3" gives 3.0 as is.
        assertEquals(3.0, apples.getPrice(), 0);
        assertEquals(3.0, find(items, "milk").getPrice(), 0);
        assertEquals(6.0, find(items, "eggs").getQuantityReal(), 0);
        // Besides the database rows, the recycler must now show an "eggs" row.
        assertNotNull(findText(activity.getCurrentFragment().binding.recyclerView, "eggs"));
        // A successful Add puts the panel back to idle (0).
        assertEquals(0, panel.getState());

        // Released without a word: nothing is sent, the panel waits again.
        speak(panel, "");
        assertEquals(0, panel.getState());
        assertEquals(3, items(activity).size());
    }

    /**
     * The input-mode button turns a group's item panel into voice input: the items go into the
     * group, which opens; "new list" makes a list, "find list" finds it.
     */
    @Test
    public void modeButtonSwitchesAGroupsPanelToVoice() throws Exception {
        MainActivity activity = launch();
        long listId = activity.getCurrentListId();
        // Adds a row named "Bakery" to the current list; the test then uses it as a group, since
        // its view holder is cast to GroupViewHolder.
        inThread(() -> dao(activity).insertItem(new ItemEntity(0L, "", 1, 0L, "", listId, "Bakery", 1, false, 0L, 0L,
                0L, false, 0.0, 0, false, false, 0L, 0L, false, 0L, 1.0, "", false, "")));
        Launcher.settle();
        // Kept so the rolls added later can be checked against this row's id as their group.
        ItemEntity group = items(activity).get(0);
        androidx.recyclerview.widget.RecyclerView recycler = activity.getCurrentFragment().binding.recyclerView;
        // A RecyclerView under Robolectric binds no view holders until it is measured and laid
        // out, and findViewHolderForAdapterPosition would return null; 360 matches the configured
        // screen width.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 360, 2000);
        GroupViewHolder row = (GroupViewHolder) recycler.findViewHolderForAdapterPosition(0);
        row.getBinding().buttonAddItemToFolder.performClick();
        Launcher.settle();
        // The input-mode button only needs to be visible once the group's add-item panel is open.
        assertEquals(View.VISIBLE, activity.binding.buttonNewInputMode.getVisibility());
        activity.binding.buttonNewInputMode.performClick();
        Launcher.settle();
        InputLayoutVoice panel = activity.defaultInputMode.getInputLayoutVoice();
        assertEquals(View.VISIBLE, panel.getVisibility());

        speak(panel, "bread and 2 rolls");
        panel.binding.buttonAdd.performClick();
        Launcher.settle();
        ItemEntity rolls = find(items(activity), "rolls");
        assertEquals(group.getId(), rolls.getGroupId());
        assertEquals(2.0, rolls.getQuantityReal(), 0);
        // Adding into the group also sets its expanded flag.
        assertTrue(find(items(activity), "Bakery").getExpanded());

        speak(panel, "new list Party");
        panel.binding.buttonAdd.performClick();
        Launcher.settle();
        // Lists are read from the DAO, not the UI, to prove the "new list" command created
        // "Party".
        List<ListEntity> lists = inThread(() -> dao(activity).getAllListsNonLive());
        assertTrue(lists.stream().anyMatch(list -> list.getName().equals("Party")));
        // Two tabs means the launched list plus the new "Party" list.
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        speak(panel, "find list Party");
        panel.binding.buttonAdd.performClick();
        Launcher.settle();
        // "find list" ends with the panel idle, with no error state.
        assertEquals(0, panel.getState());
    }

    /** An answer that names nothing to do leaves the panel in its error state; Cancel clears it, Close closes it. */
    @Test
    public void answerWithoutItemsShowsTheErrorState() throws Exception {
        MainActivity activity = launch();
        new ActionRunner(activity, 7).invoke();
        Launcher.settle();
        InputLayoutVoice panel = activity.defaultInputMode.getInputLayoutVoice();
        speak(panel, "12, 7");
        panel.binding.buttonAdd.performClick();
        Launcher.settle();
        // Speech that names no item gives state 5; the button row stays shown so the user can
        // cancel or close.
        assertEquals(5, panel.getState());
        assertEquals(View.VISIBLE, panel.binding.buttonsLayout.getVisibility());
        assertEquals(0, items(activity).size());
        panel.binding.buttonCancel.performClick();
        // Cancel returns to idle without closing the panel; Close then hides it and brings back
        // the FAB menu.
        assertEquals(0, panel.getState());
        panel.binding.buttonClose.performClick();
        Launcher.settle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getVisibility());
    }

    static MainActivity launch() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        // The grant is done here so every test has RECORD_AUDIO before it touches the voice
        // button.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return activity;
    }

    /** Holds the voice button while the stand-in microphone hears [words], then lets go. */
    private static void speak(InputLayoutVoice panel, String words) throws Exception {
        AudioRecorder.setSpeech(words);
        // Down at time 0 and up at 100 at the same point make a short hold, not a drag; the state
        // is asserted in between.
        panel.binding.buttonVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, panel.getState());
        panel.binding.buttonVoice.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        Launcher.settle();
    }

    private static ItemDao dao(MainActivity activity) {
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    static List<ItemEntity> items(MainActivity activity) throws Exception {
        // The list id is read on the calling thread before the query is passed to inThread.
        long listId = activity.getCurrentListId();
        return inThread(() -> dao(activity).getAllItemsWithListNonLive(listId));
    }

    static ItemEntity find(List<ItemEntity> items, String text) {
        for (ItemEntity item : items) {
            if (item.getText().equals(text)) {
                return item;
            }
        }
        // Fails the test with the full item list, so a misparsed name shows up in the message.
        throw new AssertionError("no item " + text + " in " + items);
    }
}
