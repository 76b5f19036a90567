/*
 * Queues the data change for a checked or unchecked item when its check animation starts, and
 * schedules a shared flush one second later. PendingChanges holds the queue, the handler and the
 * scheduled task, so each new start cancels the earlier flush. As a result, several toggles within
 * a second are written together by one flush after the last of them.
 */
package app.filter;

import android.os.Handler;
import android.view.animation.Animation;

import com.misarel.shoppinglist.db.ItemEntity;

import kotlin.collections.CollectionsKt;
import tasks.DeferredRunnable;

import java.util.ArrayList;

public final class ItemAnimationListener implements Animation.AnimationListener {
    public final ItemEntity item;
    public final boolean wasChecked;
    public final ItemViewHolder holder;

    public ItemAnimationListener(ItemEntity itemEntity, ItemViewHolder itemViewHolder, boolean checked) {
        this.item = itemEntity;
        this.wasChecked = checked;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ArrayList arrayList = PendingChanges.changes;
        ItemChange itemChange = new ItemChange(this.item, this.wasChecked);
        // Built now but run only when the deferred task fires.
        androidx.lifecycle.d_2 flushAction = new androidx.lifecycle.d_2(20, this.holder);
        Handler handler = PendingChanges.handler;
        ArrayList arrayList2 = PendingChanges.changes;
        // replace any pending change for the same item
        CollectionsKt.removeAll(arrayList2, (kotlin.jvm.functions.Function1) new androidx.lifecycle.b1_2(20, itemChange));
        arrayList2.add(itemChange);
        // Cancelling the old task makes the one-second delay restart on every toggle.
        Runnable previousTask = PendingChanges.flushTask;
        if (previousTask != null) {
            handler.removeCallbacks(previousTask);
        }
        DeferredRunnable nextTask = new DeferredRunnable(2, flushAction);
        PendingChanges.flushTask = nextTask;
        handler.postDelayed(nextTask, 1000L);
    }
}
