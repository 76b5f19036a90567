/*
 * Ends the hide transition of a TransformingPriceEditText. It restores the visibility saved for
 * other views and hides the editor and its parent. Then, when a trigger view is set, it fades and
 * scales the trigger back in. notifyStart decides whether the action-done listener fires before
 * that animation.
 */
package app.input;

import android.view.View;

import com.misarel.shoppinglist.ui.input.TransformingPriceEditText;

import kotlin.Pair;

/**
 * Runnable for finishing transition.
 */
public final class FinishTransitionRunnable implements Runnable {
    public final TransformingPriceEditText editText;
    public final boolean notifyStart;

    public FinishTransitionRunnable(TransformingPriceEditText editText, boolean notifyStart) {
        this.editText = editText;
        this.notifyStart = notifyStart;
    }

    @Override
    public void run() {
        if (editText.pendingViews != null) {
            // Each entry is a pair of a view and the visibility it had before the editor was
            // shown.
            for (Object item : editText.pendingViews) {
                Pair pair = (Pair) item;
                View view = (View) pair.getFirst();
                int originalVisibility = ((Number) pair.getSecond()).intValue();
                view.setVisibility(originalVisibility);
            }
        }
        // Clearing the list afterwards keeps a later run from restoring the same stale
        // visibilities again.
        editText.pendingViews = null;
        editText.setVisibility(View.GONE);
        if (editText.parentLayout != null) editText.parentLayout.setVisibility(View.GONE);

        View triggerView = editText.triggerView;
        if (triggerView != null) {
            editText.isHiding = false;
            if (notifyStart && editText.actionDoneListener != null) editText.actionDoneListener.invoke();
            triggerView.setVisibility(View.VISIBLE);
            triggerView.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(editText.animationDuration)
                    .start();
            if (editText.collapseListener != null) editText.collapseListener.invoke();
        }
    }
}
