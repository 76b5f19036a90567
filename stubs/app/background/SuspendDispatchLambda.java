// Stand-in for the kotlinx.coroutines internal block that awaits a deferred (renamed library class,
// kind 4), touched only by PendingActionCoroutine case 8.
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

public final class SuspendDispatchLambda implements Function2<Object, Object, Object> {
    public final Deferred deferred;
    public final int kind;

    public SuspendDispatchLambda(Deferred deferred, Continuation continuation, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return deferred.await((Continuation) continuation);
    }
}
