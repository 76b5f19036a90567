/*
 * Keeps the state of SyncManager.fetchServerItems while it is suspended, holding the collection
 * reference, the collected items and the last result between resumptions.
 */
package app.sync;

import java.util.ArrayList;

import id.g_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirestoreDocsCoroutine extends ContinuationImpl {
   public g_2 collectionRef;
   public ArrayList items;
   public Object result;
   public int state;
   public FirestoreDocsCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume before fetchServerItems is entered again with this
      // continuation.
      this.state |= Integer.MIN_VALUE;
      SyncManager syncManager = SyncManager.instance;
      return SyncManager.fetchServerItems(null, this);
   }
}
