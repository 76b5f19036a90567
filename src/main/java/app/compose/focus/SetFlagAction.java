/*
 * Sets a back callback's enabled flag to a fixed value, then runs the callback's update listener
 * if one is attached, so the change is announced.
 */
package app.compose.focus;

import activity.BackCallbackBase;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinjvm.CallbackReference;
import kotlin.jvm.internal.Lambda;

public final class SetFlagAction extends Lambda implements Function0 {
    public final OnBackCallback state;
    public final boolean enabled;

    public SetFlagAction(OnBackCallback onBackCallback, boolean enabled) {
        super(0);
        this.state = onBackCallback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        BackCallbackBase backCallbackBase = this.state;
        backCallbackBase.enabled = enabled;
        CallbackReference updateListener = backCallbackBase.callback;
        // A null listener means none is attached yet; the flag is still stored and only the
        // notification is skipped.
        if (updateListener != null) {
            ((Function0) updateListener).invoke();
        }
        return Unit.INSTANCE;
    }
}
