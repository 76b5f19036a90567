// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package n2;

public class w_2 {
    public Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public w_2(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
