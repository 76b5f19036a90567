/*
 * Wraps a no-argument callback in a coroutine body so it can be handed to a coroutine builder.
 * create copies the callback into a fresh instance bound to a new completion, invoke builds that
 * instance and runs its body straight away, and invokeSuspend checks the incoming result and then
 * calls the callback. The two modes behave the same in every method shown.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ActionCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks the switch branch in each method; create copies 0 as 0 and turns any other value into
    * 1.
    */
   public final int mode;
   public final Function0 callback;
   public ActionCallbackCoroutine(Function0 callback, Continuation completion, int mode) {
      // Arity 2 matches the (scope, continuation) shape of Function2.
      super(2, completion);
      this.mode = mode;
      this.callback = callback;
   }
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
         case 0:
            return new ActionCallbackCoroutine(this.callback, completion, 0);
         default:
            return new ActionCallbackCoroutine(this.callback, completion, 1);
      }
   }
   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.mode) {
         case 0: {
            ActionCallbackCoroutine coroutine = (ActionCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            // The body runs on the caller's thread right here, and since it never suspends, invoke
            // always returns Unit.
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            ActionCallbackCoroutine coroutine = (ActionCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }
   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Function0 callback = this.callback;
      switch(this.mode) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result is rethrown here, so the callback is skipped after an error.
            ResultKt.throwOnFailure(result);
            callback.invoke();
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            callback.invoke();
            return unit;
         }
      }
   }
}
