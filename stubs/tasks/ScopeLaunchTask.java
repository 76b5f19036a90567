// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package tasks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScopeLaunchTask implements Function2<Object, Object, Object> {
    public final Object holder;

    public ScopeLaunchTask(Object holder, Continuation continuation) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
