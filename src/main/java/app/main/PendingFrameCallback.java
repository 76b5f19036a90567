/*
 * Choreographer frame callback. For a MainActivity target it hands pendingIntent to
 * handleWidgetIntent once the activity is at least RESUMED, then clears the field; for a
 * ViewDataBinding target it executes pending bindings.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import android.content.Intent;
import android.view.Choreographer;

/**
 * Kinds 0 and 1 behave the same way. Any other kind runs the target binding's pending
 * bindings.
 */
public final class PendingFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    /**
     * MainActivity for kinds 0 and 1, a ViewDataBinding otherwise; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public PendingFrameCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0: {
                MainActivity fragment = (MainActivity) this.target;
                Intent intent = fragment.pendingIntent;
                // Below RESUMED, or with no intent, nothing happens and pendingIntent keeps its
                // value for a later run.
                if (intent != null && fragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    fragment.handleWidgetIntent(intent);
                    // Cleared after handling, so a later frame does not handle the same intent
                    // again.
                    fragment.pendingIntent = null;
                    break;
                }
                break;
            }
            case 1: {
                MainActivity fragment = (MainActivity) this.target;
                Intent intent = fragment.pendingIntent;
                if (intent != null && fragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    fragment.handleWidgetIntent(intent);
                    fragment.pendingIntent = null;
                    break;
                }
                break;
            }
            default: {
                ((androidx.databinding.ViewDataBinding) this.target).executePendingBindings();
                break;
            }
        }
    }
}
