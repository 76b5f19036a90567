// Stand-in for a kotlinx.coroutines semaphore/mutex internal (renamed in the release build),
// touched only by the uncalled copies in sync/: a plain type with the touched members.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import markers.NamedMarker;

public interface ResumableContinuation extends Continuation {
    void resume(Object value, Function3 onCancellation);

    NamedMarker tryResume(Object value, Function3 onCancellation);

    boolean cancel(Throwable cause);

    void completeResume(Object token);
}
