// Stand-in for a kotlinx.coroutines / lifecycle internal (renamed in the release build), touched
// only by the uncalled androidx/lifecycle/f_2.kt: a plain type with the touched members.
package ih;

public final class b0_2 {
    /** Starts block in scope; gives its job. */
    public static q1_2 u(nh.c_2 scope, Object context, Object block, int flags) {
        return new q1_2();
    }

    // Also a job, a scope and a blocking run (app/background/SettingsStore).
    public static s1_2 c() {
        return new s1_2();
    }

    public static nh.c_2 b(Object context) {
        return new nh.c_2();
    }

    public static Object y(Object context, Object block) {
        return null;
    }
}
