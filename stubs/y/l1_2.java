// Stand-in for an R8-renamed library internal touched only by library branches of
// app.input.InputCallbacks (kind 12: a node mapping an offset) and app.coroutine.SuspendAction
// (cases 12 to 15): only the members those branches use.
package y;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class l1_2 {
    public Object k;
    public Object j;

    public long c(Object k, long offset, Object j) {
        return offset;
    }

    public Object f(x.d0_2 priority, Function2 block, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
