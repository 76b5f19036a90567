// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package lazy;

public class LazyItemInfo {
    public final int index;
    public final Integer lineIndex;

    public LazyItemInfo(int index, Object key, Integer lineIndex) {
        this.index = index;
        this.lineIndex = lineIndex;
    }
}
