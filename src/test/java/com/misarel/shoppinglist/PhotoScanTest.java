/*
 * Drives photo scans on a launched MainActivity under Robolectric with native graphics and a fixed
 * 360 by 720 dp screen. Each scan sets ScanLauncher.paper to the note's text, runs ActionRunner
 * with the activity and 8, and settles the looper. It then checks the stored items, the latest
 * toast and the "photo_scan_uses" counter in the "preferences" file. That counter and the
 * "premium_version" flag in the same file decide whether a scan runs or the premium dialog opens,
 * and the camera permission decides whether the scan waits for a grant.
 */
package com.misarel.shoppinglist;

import static com.misarel.shoppinglist.VoiceInputTest.find;
import static com.misarel.shoppinglist.VoiceInputTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.view.View;

import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import app.language.ActionRunner;
import scan.ScanLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Photo scan from the launched main screen's add menu; the stand-in camera photographs a note. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class PhotoScanTest {

    /**
     * Asked for the camera the first time, the user allows it: the note's items are added to the
     * list and the scan is counted; a blank note adds nothing.
     */
    @Test
    public void photographedNoteBecomesItems() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        // The scan reads the note from this static field, so it must be set before the action
        // runs; "for 7.5" is asserted below to become the oil's price and "1 L" its unit.
        ScanLauncher.paper = "3 lemons, 1 L olive oil for 7.5";
        new ActionRunner(activity, 8).invoke();
        Launcher.settle();
        // Without the permission the scan only asks for it, and the request code must be 9101
        // because the grant below is delivered with that same code.
        assertEquals(9101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Nothing is added while the grant is pending.
        assertEquals(0, items(activity).size());
        // Granting in the shadow application and then calling onRequestPermissionsResult with
        // grant result 0, which is PackageManager.PERMISSION_GRANTED, plays the user's Allow; the
        // waiting scan runs on the next settle.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(9101, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        Launcher.settle();

        // find looks an item up by its text among the current list's items, and each field parsed
        // from the note is checked in turn.
        ItemEntity oil = find(items(activity), "olive oil");
        assertEquals("L", oil.getMeasureUnit());
        assertEquals(7.5, oil.getPrice(), 0);
        assertEquals(3.0, find(items(activity), "lemons").getQuantityReal(), 0);
        // The toast carries the scan result as JSON-like text, and passing it as the message
        // prints it if the check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("\"success\":true"));
        // The loading animation is hidden again once the scan is done.
        assertEquals(View.GONE, activity.getCurrentFragment().binding.loadingAnimation.getVisibility());
        // One successful scan counts once.
        assertEquals(1, prefs(activity).getInt("photo_scan_uses", 0));

        // An empty note makes the scan report failure, the two earlier items stay, and the counter
        // stays at 1, so a failed scan is not counted.
        ScanLauncher.paper = "";
        new ActionRunner(activity, 8).invoke();
        Launcher.settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("\"success\":false"));
        assertEquals(2, items(activity).size());
        assertEquals(1, prefs(activity).getInt("photo_scan_uses", 0));
    }

    /** Five scans are free: the sixth opens the premium dialog instead; premium scans on. */
    @Test
    public void freeVersionStopsAtFiveScans() throws Exception {
        // launch grants the camera beforehand, so no permission request comes between the action
        // and the scan.
        MainActivity activity = launch();
        // commit writes synchronously, so the count of 5 is in place before the action reads it.
        prefs(activity).edit().putInt("photo_scan_uses", 5).commit();
        ScanLauncher.paper = "tea";
        new ActionRunner(activity, 8).invoke();
        Launcher.settle();
        // With 5 uses recorded, the sixth scan opens the dialog tagged "PremiumVersionDialog" and
        // adds no item.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PremiumVersionDialog"));
        assertEquals(0, items(activity).size());

        // With the premium flag set, the same count of 5 no longer stops the scan, and "tea"
        // becomes the only item.
        prefs(activity).edit().putBoolean("premium_version", true).commit();
        new ActionRunner(activity, 8).invoke();
        Launcher.settle();
        assertEquals("tea", items(activity).get(0).getText());
    }

    /**
     * Launches the main screen with the camera permission already held.
     */
    private static MainActivity launch() throws Exception {
        MainActivity activity = (MainActivity) Launcher.launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return activity;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and the file name must match the one holding the scan
     * counter and premium flag.
     */
    private static SharedPreferences prefs(MainActivity activity) {
        return activity.getApplicationContext().getSharedPreferences("preferences", 0);
    }
}
