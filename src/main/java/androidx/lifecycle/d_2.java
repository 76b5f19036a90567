package androidx.lifecycle;

import android.app.Activity;

import com.misarel.shoppinglist.R;

import app.ui.QuantityFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion callback of a copy started from a secondary screen (kind 18: templates copied into a
 * list from TemplatesActivity, ActionHandler 9): confirms it with a snackbar on the screen.
 */
public final class d_2 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        Activity activity = (Activity) this.target;
        activity.runOnUiThread(() -> QuantityFormatter.showSnackbar(
                activity.findViewById(android.R.id.content), activity.getString(R.string.items_copied)));
        return Unit.INSTANCE;
    }
}
