// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: an observer with previous value b, comparison d, snapshot c and listener f (else branch).
package y0;

import s.y_2;

public class p_2 {
    public Object b;
    public Object d;
    public y_2 c;
    public Listener f = new Listener();

    public void b(Object value, Object comparison, Object previous, Object snapshot) {
    }

    public static class Listener {
        public void l(Object previous, Object snapshot) {
        }
    }
}
