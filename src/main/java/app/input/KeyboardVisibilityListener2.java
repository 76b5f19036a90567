/*
 * Decides on each global layout pass whether the soft keyboard is shown. It compares how far the
 * visible window frame of the view in ExpenseListDefaults.viewRef falls short of the root view's
 * height. It then notifies the callback in ExpenseListDefaults.callbackRef only when the result
 * differs from ExpenseListDefaults.keyboardVisible. That shared flag is updated before the call,
 * so layout passes reporting the same state are ignored.
 */
package app.input;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;

public final class KeyboardVisibilityListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final void onGlobalLayout() {
        Reference<View> reference = ExpenseListDefaults.viewRef;
        if (reference != null) {
            View view = (View) reference.get();
            if (view != null) {
                Reference<KeyboardVisibilityCallback> reference2 = ExpenseListDefaults.callbackRef;
                if (reference2 != null) {
                    KeyboardVisibilityCallback keyboardVisibilityCallback = (KeyboardVisibilityCallback) reference2.get();
                    if (keyboardVisibilityCallback != null) {
                        Rect rect = new Rect();
                        view.getWindowVisibleDisplayFrame(rect);
                        int height = view.getRootView().getHeight();
                        boolean z = true;
                        // the keyboard counts as shown when it hides more than 15% of the root view
                        int i = height - rect.bottom;
                        // For example, a root height of 2000 with a frame bottom of 1200 hides
                        // 800, above the 300 threshold, so the keyboard counts as shown. A bottom
                        // of 1900 hides only 100, so it counts as hidden.
                        if (((double) i) <= ((double) height) * 0.15d) {
                            z = false;
                        }
                        // The flag is stored before the callback runs, so a layout triggered from
                        // inside the callback already sees the new state and does not report it
                        // twice.
                        if (z != ExpenseListDefaults.keyboardVisible) {
                            ExpenseListDefaults.keyboardVisible = z;
                            keyboardVisibilityCallback.onVisibilityChanged2(z);
                        }
                    }
                }
            }
        }
    }
}
