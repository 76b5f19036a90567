// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package s;

public class b0_2<T> {
    public void a(T value) {
    }
}
