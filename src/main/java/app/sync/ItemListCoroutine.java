/*
 * Carries the state of SyncManager.moveItemsToDeleted across suspension. The Firestore instance,
 * collection reference, item list, its iterator and the current item are kept here between
 * resumptions.
 */
package app.sync;

import com.google.firebase.firestore.FirebaseFirestore;
import com.misarel.shoppinglist.db.ItemEntity;

import java.util.Iterator;
import java.util.List;

import id.g_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemListCoroutine extends ContinuationImpl {
   public FirebaseFirestore firestore;
   public g_2 collectionRef;
   public List items;
   public Iterator iterator;
   public ItemEntity item;
   public Object result;
   public int state;
   public ItemListCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags this state as a resume before moveItemsToDeleted is called again with
      // this continuation.
      this.state |= Integer.MIN_VALUE;
      SyncManager syncManager = SyncManager.instance;
      return SyncManager.moveItemsToDeleted(null, null, null, this);
   }
}
