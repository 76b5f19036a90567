/*
 * Opens the settings screen from a launched main screen's drawer and drives its root list and
 * sub-screens by tapping visible text. Robolectric only records the started intent, so
 * openSettings builds SettingsActivity from it and pauses the main activity through reflection.
 * backToMain presses back until settings finish, then resumes the main activity the same way, and
 * tests that check the main screen after a setting rely on that resume. Choices are read back from
 * the "preferences" file, and the fragment in the content container tells which screen is showing.
 * The static helpers are also used by other test classes.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.slider.Slider;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;

import app.fragments.CurrencyFragment;
import app.fragments.DictionaryFragment;
import app.fragments.FontSizeFragment;
import app.fragments.LanguageFragment;
import app.fragments.MeasureUnitsFragment;
import app.fragments.SubSettingsFragment;
import app.language.FontScales;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen opened from the main screen's drawer, and its sub-screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SettingsTest {

    /** Opens settings as the drawer's settings button does; the main screen goes to the background. */
    static SettingsActivity openSettings(MainActivity main) throws Exception {
        main.getNavigationBinding().buttonSettings.performClick();
        Launcher.settle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The drawer button must start SettingsActivity, and any other intent fails here.
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // Starting another activity leaves the main activity resumed here, so its pause is called
        // by hand, as leaving it would do.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        Launcher.settle();
        return settings;
    }

    /** Back on the main screen once settings are left. */
    static void backToMain(SettingsActivity settings, MainActivity main) throws Exception {
        // Each back press pops one sub-screen, and on the root list it finishes settings, which
        // ends the loop.
        while (!settings.isFinishing()) {
            settings.getOnBackPressedDispatcher().onBackPressed();
            Launcher.settle();
        }
        // performResume is called with followedByPause false and the reason "resume", matching the
        // framework method's parameters, so the main activity runs its resume step and shows the
        // new settings.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "resume"));
        Launcher.settle();
    }

    /** Taps the view showing text (or the clickable row holding it). */
    static void tap(Activity activity, String text) throws Exception {
        // findText searches the whole window for a TextView with this text, and a missing text
        // fails with the text as message.
        TextView shown = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, shown);
        View view = shown;
        // Climbs to the first clickable ancestor, because a row may take the click rather than its
        // label; it stops at the top view, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Launcher.settle();
    }

    /** The row (parent view) of the text shown. */
    static View rowOf(Activity activity, String text) {
        // This assumes the text is shown, because a missing text throws a NullPointerException
        // here.
        return (View) findText(activity.getWindow().getDecorView(), text).getParent();
    }

    static Fragment shown(SettingsActivity settings) {
        // The fragment now in the content container is the screen on show.
        return settings.getSupportFragmentManager().findFragmentById(settings.contentBinding.contentContainer.getId());
    }

    static SharedPreferences prefs() {
        // Opens the app's preferences file with the application context, so no activity is needed.
        return ApplicationProvider.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** Each root entry opens its sub-screen with its title; back returns to the root list and its title. */
    @Test
    public void rootEntriesOpenSubScreensAndBackReturns() throws Exception {
        SettingsActivity settings = openSettings((MainActivity) Launcher.launch());
        CharSequence rootTitle = settings.getTitle();
        // entries, screens and titles are parallel arrays: entry i must open screens[i] under the
        // title titles[i].
        String[] entries = {"Dictionary", "More settings", "Currency", "Language", "Units of measure"};
        Class<?>[] screens = {DictionaryFragment.class, SubSettingsFragment.class, CurrencyFragment.class,
                LanguageFragment.class, MeasureUnitsFragment.class};
        String[] titles = {"Dictionary", "More settings", "Currency", "Language", "Units of measure"};
        for (int i = 0; i < entries.length; i++) {
            tap(settings, entries[i]);
            assertEquals(screens[i], shown(settings).getClass());
            assertEquals(titles[i], settings.getTitle().toString());
            // One back press must return to the root SettingsFragment and restore the root title
            // before the next entry is tried.
            settings.getOnBackPressedDispatcher().onBackPressed();
            Launcher.settle();
            assertEquals(app.fragments.SettingsFragment.class, shown(settings).getClass());
            assertEquals(rootTitle, settings.getTitle());
        }
        // The premium entry opens the dialog, not a sub-screen.
        tap(settings, "Premium version");
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));
        // Back on the root list leaves settings.
        settings.getOnBackPressedDispatcher().onBackPressed();
        // isFinishing is checked without settling, because back on the root list finishes settings
        // at once.
        assertTrue(settings.isFinishing());
    }

    /** The currency list with flags; a picked currency is stored and the main screen's totals show its symbol. */
    @Test
    public void currencyPickedIsStoredAndTotalsShowItsSymbol() throws Exception {
        // A stored code that is not offered falls back to the US dollar.
        prefs().edit().putString("selected_currency", "XYZ").commit();
        MainActivity main = (MainActivity) Launcher.launch();
        long listId = main.getCurrentListId();
        // Milk with a price of 3.5 is put on the current list, so the unchecked total has a value
        // followed by a currency symbol.
        inThread(() -> ItemDatabase.Companion.getInstance(main).itemDao().insertItem(new ItemEntity(0, "", 0, 0, "",
                listId, "Milk", 1, false, 0, 1, 0, false, 3.5, 0, false, false, 0, 0, false, 0, 1.0, "", false, "")));
        // The items fragment reads the new row only when told to refresh.
        main.getItemsFragment().refreshItemsFromDb();
        Launcher.settle();
        TextView unchecked = main.findViewById(R.id.text_price_unchecked);
        // XYZ is not offered, so the total ends with the dollar sign.
        assertTrue(unchecked.getText().toString(), unchecked.getText().toString().endsWith(" $"));

        SettingsActivity settings = openSettings(main);
        tap(settings, "Currency");
        RecyclerView rows = ((CurrencyFragment) shown(settings)).binding.recyclerView;
        // Ten currencies are offered, and the flag check below covers only the rows the
        // RecyclerView has laid out, not all ten.
        assertEquals(10, rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotNull(((android.widget.ImageView) rows.getChildAt(i).findViewById(R.id.currencyFlag)).getDrawable());
        }
        // Picking a currency stores its code and goes straight back to the root list.
        tap(settings, "Euro");
        assertEquals("EUR", prefs().getString("selected_currency", null));
        assertEquals(app.fragments.SettingsFragment.class, shown(settings).getClass());

        backToMain(settings, main);
        // The same TextView now ends with the euro sign, which depends on the resume done by
        // backToMain.
        assertTrue(unchecked.getText().toString(), unchecked.getText().toString().endsWith(" €"));
    }

    /** The language list checks the device language; a picked language is stored and takes the check mark. */
    @Test
    public void languagePickedIsStoredAndTakesTheCheckMark() throws Exception {
        SettingsActivity settings = openSettings((MainActivity) Launcher.launch());
        tap(settings, "Language");
        // Before any choice, the device language, English here, carries the check mark.
        assertEquals(View.VISIBLE, checkOf(settings, "English"));
        // A new language is stored by its code and closes the list.
        tap(settings, "German");
        assertEquals("de", prefs().getString("selected_language", null));
        assertEquals(app.fragments.SettingsFragment.class, shown(settings).getClass());

        tap(settings, "Language");
        assertEquals(View.VISIBLE, checkOf(settings, "German"));
        // The unchecked row's mark is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, checkOf(settings, "English"));
        // The language already chosen is no new choice: the list stays.
        tap(settings, "German");
        assertEquals(LanguageFragment.class, shown(settings).getClass());
    }

    private static int checkOf(SettingsActivity settings, String language) {
        // rowOf takes the label's parent, which holds the check mark view.
        return rowOf(settings, language).findViewById(R.id.language_check).getVisibility();
    }

    /** More settings, font size: Apply stores a moved slider's step, and nothing for an unmoved one; screens opened after it show that size. */
    @Test
    public void fontSizeApplyStoresTheSliderStepAndScreensShowIt() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        // With no stored index, the main screen uses step 5 of FontScales.fontScaleValues.
        assertEquals(FontScales.fontScaleValues[5], main.getResources().getConfiguration().fontScale, 0f);
        SettingsActivity settings = openSettings(main);
        float before = findText(settings.getWindow().getDecorView(), "More settings").getTextSize();
        tap(settings, "More settings");
        tap(settings, "Font size");
        assertEquals("Font size", settings.getTitle().toString());
        FontSizeFragment fontSize = (FontSizeFragment) shown(settings);
        // The slider opens on step 5, the default.
        assertEquals(5f, fontSize.binding.fontSizeSlider.getValue(), 0f);
        fontSize.binding.buttonApply.performClick();
        Launcher.settle();
        // Apply with an unmoved slider writes no key at all, and returns to More settings.
        assertFalse(prefs().contains("font_scale_index"));
        assertEquals(SubSettingsFragment.class, shown(settings).getClass());
        backToMain(settings, main);

        // Fraction 0.8 of the track lands on step 8, and the settings screen opened afterwards has
        // the matching font scale and larger text than at the start.
        settings = applyFontStep(openSettings(main), main, 0.8f);
        assertEquals(8, prefs().getInt("font_scale_index", -1));
        assertEquals(FontScales.fontScaleValues[8], settings.getResources().getConfiguration().fontScale, 0f);
        assertTrue(findText(settings.getWindow().getDecorView(), "More settings").getTextSize() > before);
        // Fraction 0.2 lands on step 2, which makes the same label smaller than at the start.
        settings = applyFontStep(settings, main, 0.2f);
        assertEquals(2, prefs().getInt("font_scale_index", -1));
        assertTrue(findText(settings.getWindow().getDecorView(), "More settings").getTextSize() < before);
    }

    /** Moves the font size slider to a fraction of its track, applies it, and opens settings anew. */
    private static SettingsActivity applyFontStep(SettingsActivity settings, MainActivity main, float fraction) throws Exception {
        tap(settings, "More settings");
        tap(settings, "Font size");
        FontSizeFragment fontSize = (FontSizeFragment) shown(settings);
        Slider slider = fontSize.binding.fontSizeSlider;
        // x is the track's start plus the fraction of its width, for example 0.8 of the track for
        // step 8, and y is the slider's middle.
        float x = slider.getTrackSidePadding() + slider.getTrackWidth() * fraction;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that moves the thumb there.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        fontSize.binding.buttonApply.performClick();
        Launcher.settle();
        assertEquals(SubSettingsFragment.class, shown(settings).getClass());
        backToMain(settings, main);
        // Settings is opened anew so its screens are built after the stored scale; the earlier
        // instance is not used again.
        return openSettings(main);
    }

    /** The rate entry asks; Rate opens the store listing and stores the answer, No only closes. */
    @Test
    public void rateEntryOpensStoreListingOrCloses() throws Exception {
        MainActivity main = (MainActivity) Launcher.launch();
        // Just installed: the main screen asks nothing yet.
        assertEquals(View.GONE, main.binding.rateAppAskOpinion.getRoot().getVisibility());
        SettingsActivity settings = openSettings(main);
        // The entry opens an alert asking for a rating in the store.
        tap(settings, "Do you like the app?");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Please rate it in the store."));
        // The positive button opens the store listing through a market URI for this package and
        // records both answers.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertTrue(prefs().getBoolean("user_rated", false));
        assertTrue(prefs().getBoolean("user_rate_asked", false));

        // getNextStartedActivity already took the store intent, so a null below means that No
        // started nothing.
        tap(settings, "Do you like the app?");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.settle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
