// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package y;

public final class k0_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private k0_2() {
    }
}
