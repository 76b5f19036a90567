package app.fragments;

import android.view.View;

import app.compose.layout.TraversalJob;
import app.filter.ItemCheckRunnable;
import app.filter.ItemListAdapter;
import app.filter.ItemViewHolder;
import com.misarel.shoppinglist.db.ItemEntity;
import com.misarel.shoppinglist.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Given to the items adapter of an {@link ItemListFragment}. Kind 1 (the only one used) receives
 * whether the displayed list has items and switches between the list and the empty hint, like
 * TemplatesCallback kind 1 does for the templates screen. The rows report their clicks through
 * the onItem* methods.
 */
public final class ItemListAction implements Function1<Object, Unit> {
    public final ItemListFragment fragment;
    public final int kind;

    public ItemListAction(ItemListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object hasItems) {
        if (fragment.isActive()) {
            boolean notEmpty = (Boolean) hasItems;
            fragment.binding.hintNoItems.setVisibility(notEmpty ? View.GONE : View.VISIBLE);
            fragment.binding.recyclerView.setVisibility(notEmpty ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }

    /** A long press starts selection mode with the item, or toggles it while selecting. */
    public void onItemLongClick(ItemEntity item) {
        ItemListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            ItemListAdapter.toggleItemSelection(adapter, item);
        }
    }

    /** While selecting, a click toggles the item; otherwise the item opens in the input panel. */
    public void onItemRowClick(ItemEntity item) {
        ItemListAdapter adapter = fragment.adapter;
        if (adapter != null && adapter.isSelectionMode()) {
            ItemListAdapter.toggleItemSelection(adapter, item);
        } else {
            ((MainActivity) fragment.requireActivity()).openItem(item);
        }
    }

    /** The price typed into a row is saved (TraversalJob kind 6). */
    public void onItemInputDone(ItemViewHolder holder, ItemEntity item) {
        new TraversalJob(fragment.adapter, holder, item, 6).invoke();
    }

    /** A checked or unchecked row is struck through and animated, then its change is queued. */
    public void onItemCheck(ItemEntity item, boolean checked, ItemViewHolder holder) {
        new ItemCheckRunnable(item, holder, checked).run();
    }
}
