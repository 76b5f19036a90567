// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package kh;

import kotlin.coroutines.Continuation;

public class g_2 implements r_2 {
    @Override
    public Object a(Continuation continuation) {
        return null;
    }
}
