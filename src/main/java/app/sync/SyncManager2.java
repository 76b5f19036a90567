/*
 * Keeps the shared state for realtime list sync in static fields: the active listener
 * registration, the time of the last sync and the pending delayed job. triggerSync allows at most
 * one direct sync run per second and replaces any pending delayed run when triggers arrive faster.
 * stopListening detaches the listener.
 */
package app.sync;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SyncManager2 {
   public static ListenerRegistration realtimeListener;
   public static long lastSyncTime;
   public static Job debounceJob;
   /** Detaches the items listener, if one is attached. */
   public static final void stopListening() {
      ListenerRegistration registration = realtimeListener;
      if(registration != null) {
         registration.remove();
      }
      realtimeListener = null;
   }
   public static final void triggerSync(Context context, long listId) {
      // For example, with the last sync at 10000 ms and a trigger at 10600 ms, the gap is 600,
      // which is below 1000, so a delayed run is queued instead.
      long now = System.currentTimeMillis();
      // a trigger within a second of the last sync replaces the pending delayed run
      if(now - lastSyncTime < 1000L) {
         Log.d("Sync", "⏳ Debounced - will retry shortly");
         Job pendingJob = debounceJob;
         if(pendingJob != null) {
            // Cancelling keeps only the newest delayed run, so a burst of triggers collapses into
            // one.
            pendingJob.cancel(null);
         }

         debounceJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
               (scope, cont) -> new DelayedActionCoroutine(0, context, listId).run(cont));
         return;
      }
      // The time is recorded before launching, so a trigger that arrives right after this one is
      // delayed.
      lastSyncTime = now;
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, cont) -> new DelayedActionCoroutine(1, context, listId).run(cont));
   }
}
