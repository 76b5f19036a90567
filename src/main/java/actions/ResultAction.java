package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback told whether a step succeeded, picked by kind: 28 is told the outcome of the regional
 * settings sheet (BackgroundTask 3); the install-referrer step (BackgroundTask 4) reports whether a
 * shared list link was found. In this version nothing waits on either outcome, so the result is
 * only kept.
 */
public final class ResultAction implements Function1<Boolean, Unit> {
    public final int kind;
    public Boolean lastResult;

    public ResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean result) {
        this.lastResult = result;
        return Unit.INSTANCE;
    }
}
