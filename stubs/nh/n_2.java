// Stand-in for a kotlinx.coroutines / lifecycle internal (renamed in the release build), touched
// only by the uncalled androidx/lifecycle/f_2.kt: a plain type with the touched members.
package nh;

public final class n_2 {
    public static final Main a = new Main();

    public static final class Main {
        public final Object f = new Object();
    }
}
