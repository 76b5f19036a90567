/*
 * Starts the main screen with the telephony shadow reporting a German SIM, then checks the bottom
 * sheet offering the region's currency and the device language. Pressing Apply writes
 * "selected_currency", "selected_language" and "currency_detection_shown" to the "preferences"
 * file, and a second launch must open no new dialog.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.SettingsTest.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Regional settings: the sheet suggesting the currency of the phone's region, at most once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RegionalSettingsTest {

    /** A German SIM: the sheet suggests the euro and the device language; Apply stores both; it never shows again. */
    @Test
    public void sheetSuggestsRegionCurrencyOnceAndApplies() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The SIM country must be set before launch, because the sheet is checked right after it.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        Launcher.launch();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        View content = sheet.getWindow().getDecorView();
        // The currency line is matched with two spaces on each side of the dash, exactly as the
        // sheet shows it.
        assertNotNull(findText(content, "EUR  -  Euro"));
        assertNotNull(findText(content, "English"));
        // The flag image must hold a drawable for the suggested currency.
        assertNotNull(((ImageView) content.findViewById(R.id.currencyFlag)).getDrawable());

        content.findViewById(R.id.button_apply).performClick();
        Launcher.settle();
        assertFalse(sheet.isShowing());
        assertEquals("EUR", prefs().getString("selected_currency", null));
        assertEquals("en", prefs().getString("selected_language", null));
        assertTrue(prefs().getBoolean("currency_detection_shown", false));

        // The next start shows no sheet.
        prefs().edit().putString("selected_currency", "USD").commit();
        // USD is stored first, so the stored currency no longer matches the region, yet the sheet
        // still stays away on this launch.
        Launcher.launch();
        // The latest dialog is still the first sheet, so this launch showed none.
        assertTrue(ShadowDialog.getLatestDialog() == sheet);
    }
}
