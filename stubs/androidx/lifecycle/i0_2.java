// Stand-in for a library internal (renamed in the release build) that only library branches of
// androidx.lifecycle.b1_2 touch: a plain type with the touched members.
package androidx.lifecycle;

public class i0_2<T> {
    public void k(T value) {
    }

    // Called when the first observer becomes active (androidx.lifecycle.f_2).
    public void g() {
    }

    // Called when the last observer becomes inactive (androidx.lifecycle.f_2).
    public void h() {
    }
}
