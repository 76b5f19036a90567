package ui;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import regional.RegionalSettingsScheduler;

/**
 * A button of the regional settings sheet, picked by kind: 0 apply, 1 settings, 2 close. Each
 * closes the sheet first.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final RegionalSettingsScheduler scheduler;
    public final BottomSheetDialog dialog;
    public final int kind;

    public DialogButtonListener(RegionalSettingsScheduler scheduler, BottomSheetDialog dialog, int kind) {
        this.scheduler = scheduler;
        this.dialog = dialog;
        this.kind = kind;
    }

    /** The settings button (kind 1). */
    public DialogButtonListener(BottomSheetDialog dialog, RegionalSettingsScheduler scheduler) {
        this(scheduler, dialog, 1);
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 0:
                scheduler.apply();
                return;
            case 1:
                scheduler.openSettings();
                return;
            default:
                scheduler.close();
        }
    }
}
