/*
 * Adapts a one-argument callback for three cases chosen by mode. Mode 0 handles an unshare
 * failure, mode 1 forwards a saved id, and any other mode calls the callback and merges the
 * snapshot it returns into shared state under a lock.
 */
package app.sync;

import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnshareCallback implements Function1<Object, Object> {
   public final int mode;
   public final Function1 callback;
   public UnshareCallback(Function1 callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }
   @Override
   public final Object invoke(Object firstArg) {
      switch(this.mode) {
         case 0: {
            Function1 callback = this.callback;
            Exception e = (Exception)firstArg;
            Log.e("Unshare", "Failed to unshare list: " + e.getMessage(), (Throwable)e);
            // After logging, the callback receives false through BooleanCallbackCoroutine mode 1
            // on the main dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new BooleanCallbackCoroutine(1, null, callback));
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 callback = this.callback;
            Long savedId = (Long)firstArg;
            // Unboxing throws NullPointerException on a null id before the callback runs.
            savedId.longValue();
            return callback.invoke(savedId);
         }
         default: {
            y0.f_2 snapshot = (y0.f_2)this.callback.invoke((y0.j)firstArg);
            // Locking on y0.k_2.c makes the read and the replacement of y0.k_2.d happen as one
            // step.
            synchronized(y0.k_2.c) {
               y0.k_2.d = y0.k_2.d.j(snapshot.g());
            }
            return snapshot;
         }
      }
   }
}
