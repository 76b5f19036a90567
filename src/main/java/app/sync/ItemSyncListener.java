/*
 * Reacts to each items snapshot from Firestore by asking SyncManager2 to sync the list, or logs
 * the error when the listener fails.
 */
package app.sync;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public final class ItemSyncListener implements EventListener<QuerySnapshot> {
   public final Context context;
   public final long listId;
   public ItemSyncListener(Context context, long listId) {
      this.context = context;
      this.listId = listId;
   }
   @Override
   public final void onEvent(QuerySnapshot value, FirebaseFirestoreException e) {
      QuerySnapshot snapshots = value;
      if(e != null) {
         Log.e("Sync", "❌ Item listener failed: " + e.getMessage(), e);
      } else {
         // The snapshot contents are not read, so any change only triggers a sync for this list
         // id, which SyncManager2 may postpone.
         SyncManager2.triggerSync(this.context, this.listId);
      }
   }
}
