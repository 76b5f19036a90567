// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package internal;

public final class MeasureHelper {
    public static java.util.List measureItems(runtime.ListState state, Object a, int offset, Object b) {
        return java.util.Collections.emptyList();
    }
}
