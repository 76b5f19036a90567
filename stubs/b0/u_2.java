// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package b0;

public class u_2 implements kotlin.jvm.functions.Function1 {
    public u_2(Object target, int kind, Object arg) {
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
