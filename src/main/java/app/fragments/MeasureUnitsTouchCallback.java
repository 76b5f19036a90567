package app.fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModel;

import h5.ViewHolder;

import app.language.UpdateUnitsCoroutine;
import app.filter.BaseItemsAdapter;

import java.util.List;

import yg.Intrinsics;

/**
 * Drag-to-reorder callback for the measure units list: f moves rows in the adapter while dragging,
 * and a writes the resulting order once the drag ends.
 */
public final class MeasureUnitsTouchCallback extends h5.c0_2 {
    public final MeasureUnitsFragment fragment;

    public MeasureUnitsTouchCallback(MeasureUnitsFragment fragment) {
        this.fragment = fragment;
    }

    // Saves the new order of the units once a drag has ended.
    @Override
    public final void a(RecyclerView recyclerView, ViewHolder viewHolder) {
        Intrinsics.e(recyclerView, "recyclerView");
        Intrinsics.e(viewHolder, "viewHolder");
        super.a(recyclerView, viewHolder);
        MeasureUnitsFragment fgmnt = fragment;
        Context context = fgmnt.p();
        // Without a context the save is skipped, and the new order stays only in the adapter.
        if (context == null)
            return;
        BaseItemsAdapter adapter = fgmnt.adapter;
        if (adapter != null) {
            // The saved order is read from the adapter's items, so it is whatever the moves made
            // during the drag left there.
            List<MeasureUnitEntity> oItems = MeasureUnitsViewModel.Companion.getOrderedItems(adapter.items);
            Intrinsics.e(oItems, "units");
            ph.e_2 defaultDispatcher = ih.k0_2.a;
            ih.b0_2.u(ih.b0_2.b(ph.d_2.c), null, new UpdateUnitsCoroutine(oItems, context, null), 3);
        }
    }

    // Moves the dragged unit to the target position when that position is inside the list.
    @Override
    public final void f(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        Intrinsics.e(recyclerView, "recyclerView");
        Intrinsics.e(viewHolder, "viewHolder");
        MeasureUnitsFragment fgmnt = fragment;
        if (fgmnt.adapter != null) {
            int from = viewHolder.c();
            int to = target.c();
            BaseItemsAdapter adapter = fgmnt.adapter;
            Intrinsics.b(adapter);
            // A target outside 0..size-1 counts as no move. For example, a drag from 2 to 5 in a
            // 5-item list leaves the list unchanged.
            if (to >= adapter.items.size() || to < 0)
                to = from;
            if (to != from) {
                adapter = fgmnt.adapter;
                Intrinsics.b(adapter);
                adapter.moveItem(from, to);
            }
        }
    }

    @Override
    public final void h(ViewHolder viewHolder) {
        Intrinsics.e(viewHolder, "viewHolder");
    }
}
