// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a node mapping an offset (kind 12).
package y;

public class l1_2 {
    public Object k;
    public Object j;

    public long c(Object k, long offset, Object j) {
        return offset;
    }
}
