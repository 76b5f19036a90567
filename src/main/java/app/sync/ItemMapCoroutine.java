/*
 * Keeps the suspended state of SyncManager.uploadUpdatedItems: the DAO, an item list, a
 * LinkedHashMap of items that preserves insertion order, and the last result.
 */
package app.sync;

import com.misarel.shoppinglist.db.ItemDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemMapCoroutine extends ContinuationImpl {
   public ItemDao itemDao;
   public ArrayList items;
   public LinkedHashMap itemMap;
   public Object result;
   public int state;
   public ItemMapCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags a resume in the sign bit, then calls uploadUpdatedItems again with four nulls and
      // this continuation.
      this.state |= Integer.MIN_VALUE;
      SyncManager syncManager = SyncManager.instance;
      return SyncManager.uploadUpdatedItems(null, null, null, null, this);
   }
}
