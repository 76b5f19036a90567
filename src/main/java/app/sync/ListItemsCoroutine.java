/*
 * Saves the state of FirestoreRepository.resolveGroupIds while it is suspended, keeping the item
 * list and the last result.
 */
package app.sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListItemsCoroutine extends ContinuationImpl {
   public List items;
   public Object result;
   public int state;
   public ListItemsCoroutine(Continuation continuation) {
      super(continuation);
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The resume flag goes into the sign bit before resolveGroupIds is entered again with this
      // continuation.
      this.state |= Integer.MIN_VALUE;
      FirestoreRepository repository = FirestoreRepository.instance;
      return FirestoreRepository.resolveGroupIds(null, null, this);
   }
}
