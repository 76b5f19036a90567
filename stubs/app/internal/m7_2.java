// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package app.internal;

public final class m7_2 {
    /** value clamped to [min, max]. */
    public static float d(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
