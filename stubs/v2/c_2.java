// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.coroutine.SuspendAction (cases 12 to 15).
package v2;

public class c_2 {
    public Object A(Object key) {
        return null;
    }
}
