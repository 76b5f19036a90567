/*
 * Keeps the suspended state of FirestoreRepository.resolveGroupFids, holding the items list and
 * the last result across resumptions.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemArrayCoroutine extends ContinuationImpl {
   public ArrayList items;
   public Object result;
   public int state;
   public final FirestoreRepository repository;
   public ItemArrayCoroutine(FirestoreRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the nulls carry no input because the call works from this
      // continuation.
      this.state |= Integer.MIN_VALUE;
      return this.repository.resolveGroupFids(null, null, this);
   }
}
