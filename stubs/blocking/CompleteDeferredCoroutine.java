// Stand-in for the kotlinx.coroutines internal block that runs a suspend block and completes a
// deferred with its result (renamed library class), touched only by PendingActionCoroutine case 8.
package blocking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

public final class CompleteDeferredCoroutine implements Function2<Object, Object, Object> {
    public final CompletableDeferred deferred;
    public final Function2 block;

    public CompleteDeferredCoroutine(CompletableDeferred deferred, Function2 block, Continuation continuation) {
        this.deferred = deferred;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = block.invoke(scope, continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            deferred.complete(result);
        }
        return result;
    }
}
