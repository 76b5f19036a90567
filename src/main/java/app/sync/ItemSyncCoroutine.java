/*
 * Runs one of two list-related jobs as a coroutine body. Mode 0 looks up the list by id and, when
 * it has a Firestore fid, attaches a snapshot listener to that document's items subcollection. The
 * listener's events trigger a rate-limited sync through SyncManager2, and the registration is kept
 * in SyncManager2.realtimeListener. Mode 1 finds the fragment showing the list in MainActivity and
 * hands it the new items. create casts source and extra back to the types each mode needs, so a
 * mismatched pair fails there with ClassCastException.
 */
package app.sync;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.misarel.shoppinglist.db.ItemDao;
import com.misarel.shoppinglist.db.ListEntity;

import java.util.List;
import java.util.concurrent.Executor;

import app.fragments.ItemListFragment;
import com.misarel.shoppinglist.ui.activities.MainActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Mode 0: source is an ItemDao and extra a Context, and a Firestore items listener is attached.
 * Mode 1: source is MainActivity and extra the items to show.
 */
public final class ItemSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int mode;
   public final Object source;
   public final long listId;
   public final Object extra;
   /**
    * source and extra are untyped here, and their types must match mode, because create casts
    * them.
    */
   public ItemSyncCoroutine(Object source, long listId, Object extra, Continuation completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.source = source;
      this.listId = listId;
      this.extra = extra;
   }
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
         case 0:
            return new ItemSyncCoroutine((ItemDao)this.source, this.listId, (Context)this.extra, completion, 0);
         default:
            return new ItemSyncCoroutine((MainActivity)this.source, this.listId, (List)this.extra, completion, 1);
      }
   }
   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.mode) {
         case 0: {
            ItemSyncCoroutine coroutine = (ItemSyncCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            // The body runs at once, and since neither mode suspends, the result is always Unit.
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default: {
            ItemSyncCoroutine coroutine = (ItemSyncCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
      }
   }
   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      long listId = this.listId;
      Object source = this.source;
      switch(this.mode) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ListEntity list = ((ItemDao)source).getListById(listId);
            // A null list, or one with an empty fid, gets no listener, and the body just returns
            // Unit.
            if(list != null && list.getFid().length() != 0) {
               FirestoreRepository repository = FirestoreRepository.instance;
               // The fid is split into a collection path and a document id, and the listener then
               // watches path/documentId/items.
               Pair fidParts = FirestoreRepository.splitFid(list.getFid());
               String path = (String)fidParts.getFirst();
               String documentId = (String)fidParts.getSecond();
               CollectionReference query = FirebaseFirestore.getInstance().collection(path).document(documentId).collection("items");
               Context context = (Context)extra;
               ItemSyncListener listener = new ItemSyncListener(context, listId);
               // Snapshot events are delivered on the main thread.
               Executor executor = TaskExecutors.MAIN_THREAD;
               java.util.Objects.requireNonNull(executor, "Provided executor must not be null.");
               // MetadataChanges.EXCLUDE skips events that change only metadata. The registration
               // is stored so that stopListening can remove it later.
               SyncManager2.realtimeListener = query.addSnapshotListener(executor, MetadataChanges.EXCLUDE, listener);
            }
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ItemListFragment fragment = ((MainActivity)source).getFragmentByListId(listId);
            // When no fragment is found, the new items are dropped without error.
            if(fragment != null) {
               fragment.updateItems((List)extra);
            }
            return unit;
         }
      }
   }
}
