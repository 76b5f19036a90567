/*
 * Lets the user reorder measure units by dragging rows up or down, with swiping turned off. While
 * a row is dragged, onMove rearranges the fragment's adapter in memory. When the drag ends,
 * clearView takes the adapter's items in their new order and writes them in a background
 * coroutine. Both methods read the fragment's adapter field and do nothing when it is null.
 */
package app.fragments;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModel;

import app.language.UpdateUnitsCoroutine;
import app.filter.MeasureUnitAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Drag-to-reorder callback for the measure units list: onMove moves rows in the adapter while
 * dragging, and clearView writes the resulting order once the drag ends.
 */
public final class MeasureUnitsTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final MeasureUnitsFragment fragment;

    public MeasureUnitsTouchCallback(MeasureUnitsFragment fragment) {
        // The drag directions are up and down; swipe flags of 0 mean the helper never reports
        // swipes, so onSwiped stays empty.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.fragment = fragment;
    }

    // Saves the new order of the units once a drag has ended.
    @Override
    public final void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        MeasureUnitsFragment fgmnt = fragment;
        Context context = fgmnt.getContext();
        // A detached fragment has no context, so nothing is saved.
        if (context == null)
            return;
        MeasureUnitAdapter adapter = fgmnt.adapter;
        if (adapter != null) {
            List<MeasureUnitEntity> oItems = MeasureUnitsViewModel.Companion.getOrderedItems(adapter.items);
            Intrinsics.checkNotNullParameter(oItems, "units");
            UpdateUnitsCoroutine update = new UpdateUnitsCoroutine(oItems, context);
            // A fresh scope on the IO dispatcher runs the write off the main thread. The scope is
            // not tied to the fragment, so the write carries on after the screen closes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> update.run(continuation));
        }
    }

    // Moves the dragged unit to the target position when that position is inside the list.
    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MeasureUnitsFragment fgmnt = fragment;
        if (fgmnt.adapter != null) {
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            MeasureUnitAdapter adapter = fgmnt.adapter;
            Intrinsics.checkNotNull(adapter);
            // A target outside 0 to size minus 1, such as -1 for a holder that is no longer bound,
            // is replaced by the source so nothing moves; with 5 items, dragging from 1 to 3 calls
            // moveItem(1, 3).
            if (to >= adapter.items.size() || to < 0)
                to = from;
            if (to != from) {
                adapter = fgmnt.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.moveItem(from, to);
            }
        }
        // Returns true even when no move took place.
        return true;
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
