package app.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.ListsAdapter;

import com.misarel.shoppinglist.R;
import com.misarel.shoppinglist.db.viewmodels.ListViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles drag-and-drop behavior for list items.
 *
 * Supports:
 * - Reordering items within the RecyclerView.
 * - Visually highlighting the selected ViewHolder.
 * - Persisting the new order into the database via [viewModel.updateItemsOrder].
 */
public final class ItemDragCallback extends ItemTouchHelper.SimpleCallback {

    public final ListsFragment fragment;

    /**
     * Holds the item highlighted when a drag starts. The idle branch clears this stored holder,
     * not the one passed to it.
     */
    public RecyclerView.ViewHolder selectedViewHolder;

    public ItemDragCallback(ListsFragment fragment) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing to do here.
    }

    /**
     * Only the adapter order changes here. The database write happens in clearView().
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                  RecyclerView.ViewHolder sourceViewHolder,
                  RecyclerView.ViewHolder targetViewHolder) {

        int fromPosition = sourceViewHolder.getBindingAdapterPosition();
        int toPosition = targetViewHolder.getBindingAdapterPosition();

        final ListsAdapter localAdapter = fragment.adapter;
        if (localAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // Guard against invalid drops (outside of current adapter bounds).
        if (toPosition >= localAdapter.items.size() || toPosition < 0) {
            // An out-of-range target turns the call into a no-op. For example, with 5 items a
            // target of 5 or -1 leaves the order unchanged.
            toPosition = fromPosition;
        }

        // If the item was actually moved, update the adapter's internal ordering.
        if (fromPosition != toPosition) {
            ListsAdapter adapter1 = fragment.adapter;
            if (adapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            adapter1.moveItem(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle clears the stored highlight and drops the reference, so a second idle call does
        // nothing. Color 0 is a fully transparent background.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Clear highlight on the previously dragged item.
            RecyclerView.ViewHolder vh = selectedViewHolder;
            if (vh != null) {
                View itemView = vh.itemView;
                if (itemView != null) {
                    itemView.setBackgroundColor(0);
                }

                RecyclerView.ViewHolder vh2 = selectedViewHolder;
                if (vh2 != null) {
                    View itemView2 = vh2.itemView;
                    if (itemView2 != null) {
                        itemView2.invalidate();
                    }
                }
            }
            selectedViewHolder = null;
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Apply a visual highlight to the item while it is being dragged.
            Context context = fragment.requireContext();
            // The highlight comes from the theme's colorOnPrimary, so it follows the active theme.
            // Passing true resolves references down to the final value.
            TypedValue typedValue = new TypedValue();
            context.getTheme()
                    .resolveAttribute(R.attr.colorOnPrimary, typedValue, true);
            int highlightColor = typedValue.data;

            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                if (itemView != null) {
                    itemView.setBackgroundColor(highlightColor);
                }
            }
            selectedViewHolder = viewHolder;
        }
    }

    @Override
    public void onChildDraw(Canvas canvas,
                  RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {

        // Restrict the dragging item to stay within the RecyclerView bounds.
        int recyclerViewTop = 0;
        int recyclerViewBottom = recyclerView.getHeight();
        View itemView = viewHolder.itemView;
        int itemViewBottom = recyclerViewBottom - itemView.getHeight();

        int recyclerViewStart = 0;
        int itemViewEnd = recyclerView.getWidth() - itemView.getWidth();

        float newTop = itemView.getTop() + dY;
        float newStart = itemView.getLeft() + dX;

        float maxAllowedDeltaX = dX;
        float maxAllowedDeltaY = dY;

        // Horizontal bounds: clamp dX so the item doesn't move outside start/end limits.
        if (newStart < recyclerViewStart) {
            maxAllowedDeltaX = recyclerViewStart - itemView.getLeft();
        } else if (newStart > itemViewEnd) {
            maxAllowedDeltaX = itemViewEnd - itemView.getLeft();
        }

        // Vertical bounds: clamp dY so the item doesn't move outside top/bottom limits.
        if (newTop < recyclerViewTop) {
            maxAllowedDeltaY = recyclerViewTop - itemView.getTop();
        } else if (newTop > itemViewBottom) {
            maxAllowedDeltaY = itemViewBottom - itemView.getTop();
        }

        super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                maxAllowedDeltaX,
                maxAllowedDeltaY,
                actionState,
                isCurrentlyActive
        );
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        ListsFragment listsFragment2 = fragment;

        // Persist the new item order only if there are items to update.
        final ListsAdapter adapter = listsFragment2.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // With no items there is nothing to reorder, so no order update is sent.
        if (!adapter.items.isEmpty()) {
            ListViewModel viewModel = listsFragment2.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            viewModel.updateItemsOrder(kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) adapter.items));
        }
    }
}
