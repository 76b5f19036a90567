// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package sync;

public class PermitSemaphore {
    public final int permits;
    public final int acquiredPermits;

    public PermitSemaphore(int permits, int acquiredPermits) {
        this.permits = permits;
        this.acquiredPermits = acquiredPermits;
    }
}
