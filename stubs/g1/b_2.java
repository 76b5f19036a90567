// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a packed offset value (kind 12).
package g1;

public class b_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }
}
