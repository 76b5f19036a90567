// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a repository guarded by lock h, holding observer j (else branch).
package y0;

public class q_2 {
    public final Object h = new Object();
    public Object j;
}
