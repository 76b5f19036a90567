// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package modifier;

public abstract class ModifierNode {
    public boolean attached;

    public void onPlaced(placement.PlacedCoordinates coordinates) {
    }

    public boolean shouldRemeasure() {
        return false;
    }
}
