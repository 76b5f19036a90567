// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.text.search.ActionTask touch: a plain type with the touched members.
package node;

public class NodeDrawScope {
    public CanvasScope canvasScope;

    public Object getLayoutDirection() {
        return null;
    }

    public static class CanvasScope {
        public long getSize() {
            return 0L;
        }
    }
}
