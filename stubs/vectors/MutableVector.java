// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package vectors;

public class MutableVector {
    public Object[] content;
    public int size;

    public Object removeAt(int index) {
        return null;
    }
}
