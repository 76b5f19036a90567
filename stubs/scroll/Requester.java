// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package scroll;

public class Requester {
    public long viewportSize;
    public queue.PendingQueue pending;
    public boolean needsRecheck;
    public kotlin.jvm.functions.Function0 rectProvider;

    public long relocationOffset(geometry.Rect bounds, long viewportSize, long offset) {
        return 0L;
    }

    public static boolean bringInto(Requester requester, geometry.Rect bounds, long a, long b, int mask) {
        return false;
    }

    public static long computeOffset(Requester requester, Position position, long offset) {
        return 0L;
    }
}
