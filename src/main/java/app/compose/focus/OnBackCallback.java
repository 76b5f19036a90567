/*
 * A back callback that reads the current function from the held State on each back event and
 * invokes it, so it always runs the latest stored handler.
 */
package app.compose.focus;

import activity.BackCallbackBase;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class OnBackCallback extends BackCallbackBase {
    public final State state;

    public OnBackCallback(boolean enabled, State state) {
        super(enabled);
        this.state = state;
    }

    @Override
    public final void handleBack() {
        ((Function0) this.state.getValue()).invoke();
    }
}
