// Plain stand-in for the Compose global snapshot state that the library-only branch (default mode)
// of app.sync.UnshareCallback updates (R8-renamed library internal): c is the lock, d the set of
// open snapshot ids, and j(id) gives the set with id added.
package y0;

public class k_2 {
    public static final Object c = new Object();
    public static k_2 d = new k_2();

    public k_2 j(Object id) {
        return this;
    }
}
