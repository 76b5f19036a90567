// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package f5;

import kotlin.coroutines.Continuation;

public class b_2 {
    public Object b;
    public Object e;
    public Object f;
    public Object g;

    public static Object a(b_2 state, y.l1_2 target, y.l0_2 drained, Object first, Object second, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
