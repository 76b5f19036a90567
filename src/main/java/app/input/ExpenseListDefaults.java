/*
 * Holds the state shared with KeyboardVisibilityListener2: weak references to a view and a
 * callback, and the last keyboard state it reported. It also builds two placeholder ListEntity
 * values from string resources, one with first argument -2 for all lists and one with -1 for
 * miscellaneous expenses.
 */
package app.input;

import android.content.Context;
import android.view.View;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.ListEntity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExpenseListDefaults {

    /**
     * Weak references let the view and callback be collected. The listener does nothing while
     * either reference is unset or already cleared.
     */
    public static WeakReference<View> viewRef = null;
    public static WeakReference<KeyboardVisibilityCallback> callbackRef = null;
    /**
     * Holds the last state given to the callback, so the callback fires only on a change. It
     * starts false, so a first pass that finds the keyboard hidden reports nothing.
     */
    public static boolean keyboardVisible = false;

    public static final KeyboardVisibilityListener2 keyboardListener = new KeyboardVisibilityListener2();

    public static ListEntity createAllListsEntity(Context context) {
        String string = context.getString(R.string.expenses_all_lists);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ListEntity(-2, "", string, "", 0, 0, 0.0d, 0, false, 0);
    }

    public static ListEntity createMiscEntity(Context context) {
        String string = context.getString(R.string.expenses_misc);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new ListEntity(-1, "", string, "", 0, 0, 0.0d, 0, false, 0);
    }
}
