// Stand-in for a Compose layout internal (renamed in the release build), touched only by the
// uncalled Compose copies in app/ui/layout/ (FillFractionModifier, PaddingElement,
// PaddingModifiers): a plain type with the touched members.
package hashing;

public final class HashUtil {
    public static int combine(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
