/*
 * Saves the state of SyncManager.restoreDeletedItems across suspension, keeping the item list and
 * the last result here.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemArrayLoader extends ContinuationImpl {
   public ArrayList items;
   public Object result;
   public int state;
   public final SyncManager repository;
   public ItemArrayLoader(SyncManager repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the resume flag in the sign bit, then re-enters restoreDeletedItems with three nulls
      // and this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.repository.restoreDeletedItems(null, null, null, this);
   }
}
