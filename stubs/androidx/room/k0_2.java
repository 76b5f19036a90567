// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package androidx.room;

public class k0_2 {
    public Object createOpenHelper(a_2 configuration) {
        return null;
    }
}
