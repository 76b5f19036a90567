package app.input;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

import java.lang.ref.WeakReference;

/**
 * Hides the {@link TransformingPriceEditText} when the soft keyboard gets closed.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference<TransformingPriceEditText> editTextRef;

    public final TransformingPriceEditText editText;

    public KeyboardVisibilityListener(WeakReference<TransformingPriceEditText> editTextRef, TransformingPriceEditText editText) {
        this.editTextRef = editTextRef;
        this.editText = editText;
    }

    @Override
    public void onGlobalLayout() {
        TransformingPriceEditText et = editTextRef.get();
        // Once the weakly held editor is gone there is nothing to measure, so the layout pass is
        // ignored.
        if (et == null) return;

        Rect r = new Rect();
        et.getWindowVisibleDisplayFrame(r);
        int screenHeight = et.getRootView().getHeight();
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // With a root 2000 px high and r.bottom at 1400, 600 > 300, so the keyboard counts as
        // showing. A 100 px navigation bar stays below the threshold.
        boolean isKeyboardShowing = keypadHeight > screenHeight * 0.15; // 0.15 ratio is perhaps enough to determine keypad height.
        if (editText.wasFocused && !isKeyboardShowing && et.getVisibility() == View.VISIBLE) {
            // Keyboard was closed, hide the editor.
            et.hide(false);
        }
        // This stores the keyboard state of this pass, so the editor hides only on a
        // showing-to-closed change and not on every later layout.
        editText.wasFocused = isKeyboardShowing;
    }
}
