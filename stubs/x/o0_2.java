// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: a scroll state with value a, maximum e and a fractional remainder f (kind 11).
package x;

public class o0_2 {
    public IntState a = new IntState();
    public IntState e = new IntState();
    public float f;

    public static class IntState {
        private int value;

        public int h() {
            return value;
        }

        public void i(int newValue) {
            value = newValue;
        }
    }
}
