/*
 * Handles the negative button of several dialogs, with the behavior fixed by an integer kind at
 * construction. Most kinds only dismiss the dialog, and some also log an analytics event. Kind 1
 * only clears PremiumBilling's static dialogsSuppressed flag. Kind 8 cancels instead of
 * dismissing, so any cancel listener on the dialog runs as well.
 */
package app.billing;

import android.content.DialogInterface;

import com.misarel.shoppinglist.ui.activities.ExpensesActivity;
import com.misarel.shoppinglist.ui.activities.SettingsActivity;
import com.misarel.shoppinglist.ui.activities.TemplatesActivity;
import com.misarel.shoppinglist.ui.activities.TrashBinActivity;
import com.misarel.shoppinglist.ui.input.InputLayoutVoice;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by whoever builds the dialog; any value above 18 falls to the default branch, which
     * dismisses.
     */
    public final int kind;

    public NegativeClickListener(int kind) {
        this.kind = kind;
    }

    private final void doNothing(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                // Only resets the shared static flag on PremiumBilling; this branch does not
                // dismiss the dialog itself.
                PremiumBilling.dialogsSuppressed = false;
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            // Kinds 4 and 5 break out of the switch to the end of the method, so neither of them
            // dismisses explicitly.
            case 4:
                break;
            case 5:
                EventLogger.logEvent("event_showTemplatesLimitNegative");
                break;
            case 6:
                // Logs the event only; unlike kind 7, it does not dismiss.
                EventLogger.logEvent("event_showFolderLimitNegative");
                return;
            case 7:
                dialogInterface.dismiss();
                EventLogger.logEvent("event_premiumBenefitsNewNegativeNew");
                return;
            case 8:
                // Uses cancel rather than dismiss, so an attached cancel listener is notified too.
                dialogInterface.cancel();
                return;
            case 9: {
                int requestCode = ExpensesActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14: {
                int requestCode = SettingsActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 15: {
                int requestCode = TemplatesActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 16: {
                int requestCode = TrashBinActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            default: {
                int requestCode = InputLayoutVoice.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
