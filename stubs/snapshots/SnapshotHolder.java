// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package snapshots;

public class SnapshotHolder {
    public Snapshot snapshot;
    public boolean active;
}
