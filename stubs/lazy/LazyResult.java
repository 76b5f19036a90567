// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package lazy;

public class LazyResult {
    public final java.util.List items;

    public LazyResult(java.util.List items) {
        this.items = items;
    }
}
