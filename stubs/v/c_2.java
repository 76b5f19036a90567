// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package v;

public class c_2<K, V> {
    public Object c() {
        return 0f;
    }
}
