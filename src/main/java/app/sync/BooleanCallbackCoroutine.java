/*
 * Delivers a fixed Boolean to a one-argument callback from inside a coroutine. The mode chosen at
 * construction decides the value: mode 0 passes TRUE, and modes 1, 2 and any other value pass
 * FALSE. create copies the callback and mode into a new instance for a given completion. invoke
 * builds that instance and runs invokeSuspend at once, which returns Unit without suspending.
 * UnshareCallback launches mode 1 on the main dispatcher to report a failed unshare.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BooleanCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * create keeps modes 0 to 2 as they are and turns any other value into 3, which behaves like 1
    * and 2.
    */
   public final int mode;
   public final Function1 callback;
   public BooleanCallbackCoroutine(int mode, Continuation completion, Function1 callback) {
      // Two parameters: the coroutine scope and the continuation.
      super(2, completion);
      this.mode = mode;
      this.callback = callback;
   }
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
         case 0:
            return new BooleanCallbackCoroutine(0, completion, this.callback);
         case 1:
            return new BooleanCallbackCoroutine(1, completion, this.callback);
         case 2:
            return new BooleanCallbackCoroutine(2, completion, this.callback);
         default:
            return new BooleanCallbackCoroutine(3, completion, this.callback);
      }
   }
   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.mode) {
         case 0: {
            BooleanCallbackCoroutine coroutine = (BooleanCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            // The body runs immediately on the caller's thread, and the result is always Unit.
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            BooleanCallbackCoroutine coroutine = (BooleanCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            BooleanCallbackCoroutine coroutine = (BooleanCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            BooleanCallbackCoroutine coroutine = (BooleanCallbackCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }
   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Function1 callback = this.callback;
      switch(this.mode) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure carried in the result is rethrown before the callback, so the callback
            // never runs after an error.
            ResultKt.throwOnFailure(result);
            // Only mode 0 reports TRUE.
            callback.invoke(Boolean.TRUE);
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // UnshareCallback launches this mode after it logs a failed unshare.
            callback.invoke(Boolean.FALSE);
            return unit;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            callback.invoke(Boolean.FALSE);
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            callback.invoke(Boolean.FALSE);
            return unit;
         }
      }
   }
}
