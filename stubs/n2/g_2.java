// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package n2;

public class g_2 {
    public w_2 a(w_2 value) {
        return value;
    }
}
