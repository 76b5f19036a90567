// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package v2;

public class k_2 {
    public final long a;

    public k_2(long packed) {
        a = packed;
    }
}
