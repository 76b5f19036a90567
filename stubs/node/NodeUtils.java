// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package node;

public final class NodeUtils {
    public static Coordinates coordinatesOf(modifier.ModifierNode node) {
        return null;
    }

    // The owner a node is attached to (app/compose/focus/MultiCaseFunction).
    public static Object requireOwner(Object node) {
        return null;
    }
}
