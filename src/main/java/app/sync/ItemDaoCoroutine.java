/*
 * Holds the DAO, the list id and the last result for SyncManager.cleanUpGroups while it is
 * suspended, so the call can continue after each resume.
 */
package app.sync;

import com.misarel.shoppinglist.db.ItemDao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemDaoCoroutine extends ContinuationImpl {
   public ItemDao itemDao;
   public long listId;
   public Object result;
   public int state;
   public ItemDaoCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      SyncManager syncManager = SyncManager.instance;
      // After setting the resume flag in the sign bit, re-enters cleanUpGroups with null, 0 and
      // this continuation.
      return SyncManager.cleanUpGroups(null, 0L, this);
   }
}
