package app.sync;

import android.content.Context;
import android.util.Log;

import id.f_2;
import ih.j1_2;
import ih.k0_2;
import ih.q1_2;

public final class SyncManager2 {
   public static f_2 listenerRegistration;
   public static long lastSyncTime;
   public static q1_2 debounceJob;
   public static final void triggerSync(Context context, long listId) {
      long now = System.currentTimeMillis();
      // a trigger within a second of the last sync replaces the pending delayed run
      if(now - lastSyncTime < 1000L) {
         Log.d("Sync", "⏳ Debounced - will retry shortly");
         // Cancelling the pending run first means a burst of triggers leaves at most one delayed
         // run queued.
         j1_2 pendingJob = debounceJob;
         if(pendingJob != null) {
            pendingJob.h(null);
         }

         debounceJob = ih.b0_2.u(ih.b0_2.b(k0_2.a), null, new DelayedActionCoroutine(context, listId, null, 0), 3);
         return;
      }
      // Only an immediate run moves lastSyncTime. With triggers at 0, 500 and 900 ms, only the
      // first runs at once.
      lastSyncTime = now;
      ih.b0_2.u(ih.b0_2.b(k0_2.a), null, new DelayedActionCoroutine(context, listId, null, 1), 3);
   }
}
