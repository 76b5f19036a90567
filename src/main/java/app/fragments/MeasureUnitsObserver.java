/*
 * Serves two streams for the measure-units adapter, chosen by variant. Variant 0 receives the unit
 * list; any other value receives a unit id and stores it as pendingId. When a list arrives after
 * an id, the unit with that id is located, a DeferredUiAction for its index is posted to the
 * adapter's RecyclerView, and pendingId is cleared. The two paths share state only through the
 * adapter's pendingId field.
 */
package app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.MeasureUnitAdapter;
import app.ui.dispatch.DeferredUiAction;

import com.misarel.shoppinglist.db.MeasureUnitEntity;
import com.misarel.shoppinglist.db.viewmodels.MeasureUnitsViewModel;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MeasureUnitsObserver implements Function1<Object, Unit> {
    public final int variant;
    public final MeasureUnitsFragment fragment;

    public MeasureUnitsObserver(MeasureUnitsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List<MeasureUnitEntity>) obj;
                MeasureUnitAdapter measureUnitAdapter = this.fragment.adapter;
                Intrinsics.checkNotNull(measureUnitAdapter);
                Intrinsics.checkNotNull(list);
                List<MeasureUnitEntity> sort = MeasureUnitsViewModel.Companion.sort(list);
                // An empty result clears the existing list in place rather than swapping in a new
                // one.
                if (sort.isEmpty()) {
                    measureUnitAdapter.items.clear();
                    measureUnitAdapter.notifyDataSetChanged();
                } else {
                    ArrayList copyToArrayList = new ArrayList(sort);
                    // A non-empty result replaces the adapter's list with a copy of the sorted
                    // units.
                    measureUnitAdapter.items = copyToArrayList;
                    long pendingId = measureUnitAdapter.pendingId;
                    // Zero or a negative value means no unit is pending.
                    if (pendingId > 0) {
                        int size = copyToArrayList.size();
                        int i = 0;
                        int index = 0;
                        // Linear search for the pending id; i and index rise together, so index
                        // ends at the match or at -1. Example: ids 5, 9, 12 with pendingId 9 give
                        // index 1.
                        while (true) {
                            if (i >= size) {
                                index = -1;
                                break;
                            }
                            if (((MeasureUnitEntity) copyToArrayList.get(i)).getId() == pendingId) {
                                break;
                            }
                            index++;
                            i++;
                        }
                        if (index != -1) {
                            Reference recyclerViewRef = measureUnitAdapter.recyclerView;
                            // The RecyclerView is held through a Reference whose get may return
                            // null; either null skips the post, but pendingId is still cleared.
                            if (recyclerViewRef != null) {
                                RecyclerView recyclerView2 = (RecyclerView) recyclerViewRef.get();
                                if (recyclerView2 != null) {
                                    recyclerView2.post(
                                            new DeferredUiAction(
                                                    measureUnitAdapter,
                                                    index,
                                                    4
                                            )
                                    );
                                }
                            }
                            // Cleared only on a match, so a unit not yet in this list stays
                            // pending for the next emission.
                            measureUnitAdapter.pendingId = 0;
                        }
                    }
                    // Called after the post is queued; the posted action runs later from the
                    // view's queue, after this refresh.
                    measureUnitAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            default:
                // The id must arrive as a Long; if the adapter has not been created yet, the id is
                // dropped.
                long unitId = ((Long) obj).longValue();
                MeasureUnitAdapter measureUnitAdapter2 = this.fragment.adapter;
                if (measureUnitAdapter2 != null) {
                    measureUnitAdapter2.pendingId = unitId;
                }
                return Unit.INSTANCE;
        }
    }
}
