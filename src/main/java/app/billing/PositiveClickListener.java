/*
 * Handles the positive button of three dialogs. Kind 0 sends the user to the store listing and
 * records that they rated. Kind 1, and every other value, opens the premium dialog and logs which
 * limit dialog led there. The stored activity supplies both the context for the store intent and
 * the fragment manager for the premium dialog.
 */
package app.billing;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AppCompatActivity $$activity;

    public PositiveClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.$$activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AppCompatActivity activity = this.$$activity;
                // The store page opens before the dialog is dismissed and before the rated flag is
                // saved.
                RatingHelper.openStoreListing(activity);
                dialogInterface.dismiss();
                SharedPreferences.Editor edit = RatingHelper.getPreferences(activity).edit();
                edit.putBoolean("user_rated", true);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();
                return;
            case 1:
                AppCompatActivity activity2 = this.$$activity;
                PremiumBilling premiumBilling = PremiumBilling.instance;
                FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                PremiumBilling.showPremiumDialog(activity2, fragmentManager);
                EventLogger.logEvent("event_showTemplatesLimitPositive");
                return;
            default:
                AppCompatActivity activity3 = this.$$activity;
                PremiumBilling premiumBilling2 = PremiumBilling.instance;
                FragmentManager fragmentManager2 = activity3.getSupportFragmentManager();
                PremiumBilling.showPremiumDialog(activity3, fragmentManager2);
                // Same as kind 1 except for the event name, which lets analytics tell the
                // folder-limit dialog apart from the templates-limit dialog.
                EventLogger.logEvent("event_showFolderLimitPositive");
                return;
        }
    }
}
