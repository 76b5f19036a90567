/*
 * Turns a one-argument callback into a no-argument one. Each invoke calls the wrapped function
 * with a fixed Boolean, picked by the int given at construction, and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final Function1 callback;
    public final int callback$delegate;

    public BooleanCallback(Function1 function1, int i) {
        this.callback$delegate = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Only 0 passes TRUE, while 1, 2, 3 and any other value pass FALSE. FabMenuButton builds
        // this with 0 for the collapsed click and with 3 for the expanded click.
        switch (this.callback$delegate) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                break;
            default:
                this.callback.invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
