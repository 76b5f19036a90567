// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package h1;

public class h0_2 {
    public void b(float value) {
    }
}
