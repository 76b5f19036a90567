// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package y;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class l1_2 {
    public Object f(x.d0_2 priority, Function2 block, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
