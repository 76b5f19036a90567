// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) OffsetPaddingModifier and FillFractionModifier.
package metrics;

public final class ConstraintValues {
    private ConstraintValues() {
    }

    public static int minWidth(long constraints) {
        return 0;
    }

    public static int maxWidth(long constraints) {
        return Integer.MAX_VALUE;
    }

    public static int minHeight(long constraints) {
        return 0;
    }

    public static int maxHeight(long constraints) {
        return Integer.MAX_VALUE;
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }
}
