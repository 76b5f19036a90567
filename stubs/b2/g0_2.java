// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: the value kind 8 builds from a kind and a source.
package b2;

public class g0_2 {
    public final int kind;
    public final Object source;

    public g0_2(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
