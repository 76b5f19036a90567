// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package m0;

public class o1_2 {
    public final Object c = new Object();
    public ih.c1_2 d;
    public StateFlow u;
    public Object r;
    public Throwable e;

    public static class StateFlow {
        public boolean h(Object expect, Object update) {
            return true;
        }
    }
}
