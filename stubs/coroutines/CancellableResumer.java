// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package coroutines;

import internals.SlotSegment;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import markers.NamedMarker;

public class CancellableResumer {
    public CoroutineContext context;

    public void onCancellation(SlotSegment segment, int index) {
    }

    public void resumeWithCallback(Object value, Function1 onCancellation) {
    }

    public NamedMarker tryResumeWithCallback(Object value, WaiterCancelCallback onCancellation) {
        return null;
    }

    public boolean cancel(Throwable cause) {
        return false;
    }

    public void completeResume(Object token) {
    }

    public void resumeWith(Object result) {
    }
}
