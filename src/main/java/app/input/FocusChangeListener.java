package app.input;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Forwards global focus changes to the focus handler of a {@link ViewEditSwitcher}.
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ViewEditSwitcher owner;
    public FocusChangeListener(ViewEditSwitcher viewEditSwitcher) {
        this.owner = viewEditSwitcher;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        // Only the newly focused view is passed on, and it can be null when focus is cleared. The
        // old focus is dropped.
        this.owner.onFocusChangeHandler.invoke(view2);
    }
}
