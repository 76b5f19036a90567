// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package kh;

import kotlin.coroutines.Continuation;

public interface r_2 {
    Object a(Continuation continuation);
}
