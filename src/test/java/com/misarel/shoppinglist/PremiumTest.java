/*
 * Checks how purchases held by TestStore turn into the "premium_version" flag in the "preferences"
 * file, and what that flag unlocks on the main, settings and templates screens. Purchases are
 * placed with own before a launch, or queued with nextFlowBuys for the next purchase flow. That
 * flow starts when the premium dialog's positive button is pressed, and with nothing queued it
 * leaves the version free. Helpers find the dialog by its tag, read the flag, and reach the Room
 * database through ItemDatabase's singleton to seed items and read them back sorted. The store is
 * emptied after every test.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.ItemsOnListTest.findText;
import static com.misarel.shoppinglist.Launcher.inThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ItemDatabase;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.db.ListEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;

import consent.ConsentState;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The purchase check, the premium dialog and purchase flow, the free version's limits, ads and consent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PremiumTest {

    /**
     * TestStore is reached only through static calls, so its purchases would outlive a test;
     * clearing them here keeps one test's purchases out of the next test's launch.
     */
    @After
    public void emptyStore() {
        TestStore.clear();
    }

    /** Another product or a pending premium purchase leaves the free version; an owned premium purchase unlocks it. */
    @Test
    public void purchaseCheckAtStartUnlocksPremiumOnlyForAnOwnedPurchase() throws Exception {
        // These two purchases must not unlock premium: one is another product that is bought, the
        // other is the premium product still pending.
        TestStore.own("coins", Purchase.PurchaseState.PURCHASED, "start-coins");
        TestStore.own("premium_version", Purchase.PurchaseState.PENDING, "start-pending");
        MainActivity activity = (MainActivity) Launcher.launch();
        assertFalse(premium(activity));
        // The remove-ads button in the drawer stays visible while the version is free.
        assertEquals(View.VISIBLE, activity.getNavigationBinding().buttonRemoveAds.getVisibility());

        // This purchase is added to the two earlier ones, and the next launch runs the check again
        // and finds an owned premium purchase.
        TestStore.own("premium_version", Purchase.PurchaseState.PURCHASED, "start-owned");
        activity = (MainActivity) Launcher.launch();
        assertTrue(premium(activity));
        assertEquals(View.GONE, activity.getNavigationBinding().buttonRemoveAds.getVisibility());
    }

    /** Drawer and settings open the dialog with the product; a cancelled or pending purchase stays free, a bought one is premium. */
    @Test
    public void premiumDialogBuysThroughThePurchaseFlow() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        activity.getNavigationBinding().buttonRemoveAds.performClick();
        Launcher.settle();
        // The drawer button opens the dialog rather than a purchase flow; buy below presses the
        // dialog's positive button.
        DialogFragment offer = premiumDialog(activity);
        View shown = offer.getDialog().getWindow().getDecorView();
        assertNotNull(findText(shown, activity.getString(R.string.premium_version_title)));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.price_layout).getVisibility());
        assertEquals("premium_version", ((TextView) shown.findViewById(R.id.price_text)).getText().toString());
        // No purchase is queued, so the flow ends without one and the flag stays false.
        buy(offer);
        assertFalse(premium(activity));
        assertEquals(View.VISIBLE, activity.getNavigationBinding().buttonRemoveAds.getVisibility());

        // A pending purchase shows the pending alert and leaves the version free.
        TestStore.nextFlowBuys("premium_version", Purchase.PurchaseState.PENDING, "flow-pending");
        activity.getNavigationBinding().buttonRemoveAds.performClick();
        Launcher.settle();
        buy(premiumDialog(activity));
        // The pending alert is the latest plain dialog, not the DialogFragment.
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(alert, activity.getString(R.string.billing_purchase_pending_title)));
        assertFalse(premium(activity));

        activity.getNavigationBinding().buttonSettings.performClick();
        Launcher.settle();
        // The settings screen is only recorded as a started intent, so it must be built by hand
        // from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        Launcher.settle();
        RecyclerView entries = settings.findViewById(R.id.recycler_view);
        // A RecyclerView creates rows only once laid out, so measuring and laying it out 2000 px
        // tall gives it room for rows down to the premium entry.
        entries.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 360, 2000);
        View entry = null;
        // Each row is searched for the premium title, and the loop keeps the last row that has it.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (findText(entries.getChildAt(i), settings.getString(R.string.premium_version_title)) != null) {
                entry = entries.getChildAt(i);
            }
        }
        assertNotNull("premium entry in settings", entry);
        entry.performClick();
        Launcher.settle();
        // The purchase is queued after the dialog is open but before its button is pressed, which
        // is when the flow takes the next purchase.
        TestStore.nextFlowBuys("premium_version", Purchase.PurchaseState.PURCHASED, "flow-bought");
        buy(premiumDialog(settings));
        // The settings screen shares the "preferences" file, so the flag read through the main
        // activity is set and its drawer hides the button.
        assertTrue(premium(activity));
        assertEquals(View.GONE, activity.getNavigationBinding().buttonRemoveAds.getVisibility());
    }

    /** Copying a group past seven groups shows the free version's alert and copies nothing; plain items and premium pass. */
    @Test
    public void copyingGroupsStopsAtTheFreeLimitUntilPremium() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        // The list on screen at launch receives the seeded items.
        long first = activity.getCurrentListId();
        // Seven group items (type 1, G0 to G6) and the plain item Milk (type 0) go into the first
        // list; the value returned is the id of the new Pharmacy list, the copy target.
        long second = inThread(() -> {
            for (int i = 0; i < 7; i++) {
                dao(activity).insertItem(item(first, 1, "G" + i, i));
            }
            dao(activity).insertItem(item(first, 0, "Milk", 7));
            return dao(activity).insertList(new ListEntity(0, "", "Pharmacy", "", 1L, 0, 0.0, 0, false, 0));
        });
        // After the inserts settle, the first list's tab is clicked so that its items are on
        // screen for selectAndSend.
        Launcher.settle();
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout))
                .getTabAt(activity.indexOfListId(first)).view.performClick();
        Launcher.settle();

        // A plain item is copied to Pharmacy even in the free version.
        ItemsMoveTest.selectAndSend(activity, "Milk", R.id.action_copy, "Pharmacy");
        assertEquals(List.of("Milk"), texts(activity, second));

        // Copying group G0 is refused in the free version: the alert shows free_version_max_groups
        // formatted with 7, and Pharmacy still holds only Milk.
        ItemsMoveTest.selectAndSend(activity, "G0", R.id.action_copy, "Pharmacy");
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(limit.getWindow().getDecorView(), activity.getString(R.string.free_version_max_groups, 7)));
        assertEquals(List.of("Milk"), texts(activity, second));
        // The alert's positive button leads to the premium dialog, where the queued purchase is
        // then bought.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        TestStore.nextFlowBuys("premium_version", Purchase.PurchaseState.PURCHASED, "limit-bought");
        buy(premiumDialog(activity));
        assertTrue(premium(activity));

        // With premium the same copy goes through, and because texts sorts its result, G0 comes
        // before Milk.
        ItemsMoveTest.selectAndSend(activity, "G0", R.id.action_copy, "Pharmacy");
        assertEquals(List.of("G0", "Milk"), texts(activity, second));
    }

    /** The consent update runs at start without holding it up; the ad slots of the main and templates screens are hidden. */
    @Test
    public void consentIsRequestedAndAdsAreHidden() throws Exception {
        // Both static fields are reset, so the assertions below can only pass if this launch
        // requested the consent information.
        ConsentState.infoRequested = false;
        ConsentState.consentInformation = null;
        MainActivity activity = (MainActivity) Launcher.launch();
        assertTrue(ConsentState.infoRequested);
        assertTrue(ConsentState.consentInformation.canRequestAds());
        // The tab layout is on screen right after launch, so the start did not wait on consent.
        assertTrue(activity.findViewById(R.id.tab_layout).isShown());
        // The ad container is gone on the main screen, and the same is checked on the templates
        // screen opened from the drawer.
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());

        activity.getNavigationBinding().buttonTemplates.performClick();
        Launcher.settle();
        Activity templates = Robolectric.buildActivity(TemplatesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Launcher.settle();
        assertEquals(View.GONE, templates.findViewById(R.id.adContainer).getVisibility());
    }

    /** Taps the dialog's Buy button and lets the purchase flow answer. */
    private static void buy(DialogFragment offer) throws Exception {
        ((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the purchase flow's result reach the dialog and the preferences before the
        // caller checks them.
        Launcher.settle();
    }

    private static DialogFragment premiumDialog(AppCompatActivity activity) {
        // The dialog is looked up by tag in the given activity's fragment manager, so a dialog
        // opened from settings is reached through the settings activity, not the main one.
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog");
        assertNotNull("premium dialog shown", offer);
        return offer;
    }

    private static boolean premium(Activity activity) {
        // Reads the flag that an owned premium purchase sets, and gives false when it was never
        // written.
        return activity.getSharedPreferences("preferences", 0).getBoolean("premium_version", false);
    }

    private static ItemDao dao(Activity activity) {
        // The DAO comes from the database's singleton instance.
        return ItemDatabase.Companion.getInstance(activity).itemDao();
    }

    /**
     * Builds an item with id 0 and fields in the constructor's order: "f-" plus the text, then the
     * type (1 for the group items here), the list id, the text and the sort order, with the other
     * fields fixed.
     */
    private static ItemEntity item(long listId, int type, String text, long order) {
        return new ItemEntity(0, "f-" + text, type, 0, "", listId, text, 1, false, 0, order, 0, false,
                0.0, 0, false, false, 0, 0, false, 0, 1.0, "", false, "");
    }

    /** Texts of the list's stored items, sorted. */
    private static List<String> texts(Activity activity, long listId) throws Exception {
        List<String> texts = new ArrayList<>();
        // Items flagged deleted are left out, so only live rows are listed.
        for (ItemEntity e : inThread(() -> dao(activity).getAllItemsWithListNonLive(listId))) {
            if (!e.getDeleted()) texts.add(e.getText());
        }
        // A null comparator sorts the strings in their natural order.
        texts.sort(null);
        return texts;
    }
}
