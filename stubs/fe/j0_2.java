// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package fe;

public class j0_2 {
    public A a;

    public static class A {
        public Object a(Object value) {
            return null;
        }
    }
}
