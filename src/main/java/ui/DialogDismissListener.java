package ui;

import android.content.DialogInterface;
import regional.RegionalSettingsScheduler;

/** Dismissing the regional settings sheet in any way also marks it as shown. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RegionalSettingsScheduler scheduler;

    public DialogDismissListener(RegionalSettingsScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        scheduler.markShown();
    }
}
