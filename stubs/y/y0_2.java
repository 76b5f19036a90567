// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a two-argument callback (kind 7).
package y;

public class y0_2 {
    public Object invoke(Object first, Object second) {
        return null;
    }
}
