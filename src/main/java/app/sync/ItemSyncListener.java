package app.sync;

import android.content.Context;
import android.util.Log;

import id.i_2;
import id.q_2;
import id.x_2;

public final class ItemSyncListener implements i_2 {
   public final Context context;
   public final long listId;
   public ItemSyncListener(Context context, long listId) {
      this.context = context;
      this.listId = listId;
   }
   @Override
   public final void a(Object value, q_2 e) {
      x_2 snapshots = (x_2)value;
      if(e != null) {
         Log.e("Sync", "❌ Item listener failed: " + e.getMessage(), e);
      } else {
         SyncManager2.triggerSync(this.context, this.listId);
      }
   }
}
