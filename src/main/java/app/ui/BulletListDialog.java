package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog that lists points as bullets (dialog_bullet_list). Its OK button
 * (csvexport.DialogClickListener) saves preferenceKey as true when "don't show again" is checked,
 * then runs onConfirm.
 */
public class BulletListDialog {
    /** SharedPreferences key set once the user asks not to see the dialog again; null for none. */
    public final String preferenceKey;

    public final Function0<Unit> onConfirm;

    public BulletListDialog(String preferenceKey, Function0<Unit> onConfirm) {
        this.preferenceKey = preferenceKey;
        this.onConfirm = onConfirm;
    }
}
