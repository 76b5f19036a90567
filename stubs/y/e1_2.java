// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package y;

import kotlin.coroutines.Continuation;

public class e1_2 {
    public Editor m0 = new Editor();

    public static class Editor {
        public Object b(long value, boolean flag, Continuation continuation) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
