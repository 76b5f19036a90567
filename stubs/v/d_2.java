// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a holder whose field c is a one-argument function (kind 7).
package v;

public class d_2 {
    public static final d_2 j = new d_2();
    public Object c;
}
