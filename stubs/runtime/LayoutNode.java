// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package runtime;

public class LayoutNode {
    public snapshots.SnapshotHolder snapshotHolder;
    public CompositionContext compositionContext;
    public int[] childIds;
    public structures.ChildMap children;
}
