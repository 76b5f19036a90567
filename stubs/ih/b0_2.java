// Stand-in for a kotlinx.coroutines / lifecycle internal (renamed in the release build), touched
// only by the uncalled androidx/lifecycle/f_2.kt: a plain type with the touched members.
package ih;

public final class b0_2 {
    /** Starts block in scope; gives its job. */
    public static q1_2 u(nh.c_2 scope, Object context, Object block, int flags) {
        return new q1_2();
    }
}
