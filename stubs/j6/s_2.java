// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package j6;

public final class s_2 {
    /** start + (x - x0) * slope. */
    public static float e(float x, float x0, float slope, float start) {
        return ((x - x0) * slope) + start;
    }
}
