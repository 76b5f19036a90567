// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package y;

public class s_2 {
    public long a;
    public boolean b;
}
