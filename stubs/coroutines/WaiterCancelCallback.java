// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package coroutines;

public class WaiterCancelCallback {
    public final Object lock;
    public final Object waiter;

    public WaiterCancelCallback(Object lock, Object waiter) {
        this.lock = lock;
        this.waiter = waiter;
    }
}
