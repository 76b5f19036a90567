package tasks;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable posted to a Handler that runs an action later. Kind 2 (ItemAnimationListener): the
 * action is the Function0 flush of the pending check changes.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Function0<?> action;

    public DeferredRunnable(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
