// Stand-in for a Compose layout internal (renamed in the release build), touched only by the
// uncalled Compose copies in app/ui/layout/ (FillFractionModifier, PaddingElement,
// PaddingModifiers): a plain type with the touched members.
package metrics;

public final class DpCompare {
    public static boolean equal(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
