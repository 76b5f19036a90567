// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package sync;

public class PermitSegment {
    public final long id;
    public final PermitSegment prev;

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
