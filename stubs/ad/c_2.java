// Stand-in for a kotlinx.coroutines / lifecycle internal (renamed in the release build), touched
// only by the uncalled androidx/lifecycle/f_2.kt: a plain type with the touched members.
package ad;

public class c_2 {
    public final n8.o_2 runner;
    public final int kind;

    public c_2(n8.o_2 runner, Object continuation, int kind) {
        this.runner = runner;
        this.kind = kind;
    }
}
