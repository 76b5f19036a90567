// Plain stand-in for the Compose snapshot object that the library-only branch (default mode) of
// app.sync.UnshareCallback handles (R8-renamed library internal): g() gives its id.
package y0;

public class f_2 {
    public Object g() {
        return null;
    }
}
