// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AsyncBlock implements Function2<Object, Object, Object> {
    public final int kind;

    public AsyncBlock(int kind, Continuation continuation) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
