/*
 * Holds the suspended state of SyncManager.syncAllLists between resumptions, keeping the context,
 * iterator, index and last result in fields while state records the resume label.
 */
package app.sync;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextCoroutine extends ContinuationImpl {
   public Context context;
   public Iterator iterator;
   public long index;
   public Object result;
   public int state;
   public final SyncManager repository;
   public ContextCoroutine(SyncManager repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the call passes nulls, so the callee has to rely on the
      // state held here.
      this.state |= Integer.MIN_VALUE;
      return this.repository.syncAllLists(null, null, this);
   }
}
