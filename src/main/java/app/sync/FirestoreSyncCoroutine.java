/*
 * Keeps the suspended state of FirestoreRepository.uploadList. The context, Firestore instance,
 * references, local source, DAO, size and index counters, the items, and the list's fid and name
 * are stored in these fields between resumptions.
 */
package app.sync;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.misarel.shoppinglist.db.ItemDao;

import java.util.List;

import id.d0_2;
import id.g_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.a_2;

public final class FirestoreSyncCoroutine extends ContinuationImpl {
   public Context context;
   public FirebaseFirestore firestore;
   public g_2 collectionRef;
   public a_2 localSource;
   public d0_2 documentRef;
   public ItemDao itemDao;
   public int size;
   public int index;
   public List items;
   public String listFid;
   public String listName;
   public Object result;
   public int state;
   public final FirestoreRepository repository;
   public FirestoreSyncCoroutine(FirestoreRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this state as a resume before control returns to uploadList with this
      // object and null arguments.
      this.state |= Integer.MIN_VALUE;
      return this.repository.uploadList(null, null, this);
   }
}
