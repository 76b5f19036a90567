// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package ih;

public class c1_2 {
    public void h(java.util.concurrent.CancellationException cause) {
    }

    public Object A(kotlin.jvm.functions.Function1 handler) {
        return null;
    }
}
