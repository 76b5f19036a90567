/*
 * Keeps the state of SyncManager.uploadNewItems across suspensions, storing the collected items
 * and the last result here.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedListCoroutine extends ContinuationImpl {
   public ArrayList items;
   public Object result;
   public int state;
   public NestedListCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and uploadNewItems is re-entered with nulls and this
      // continuation.
      this.state |= Integer.MIN_VALUE;
      SyncManager syncManager = SyncManager.instance;
      return SyncManager.uploadNewItems(null, null, null, null, this);
   }
}
