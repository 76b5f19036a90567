package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetProvider;

import java.util.List;

import widget.QuickAccessWidgetUpdater;

/**
 * Kind 0 receives all items across lists. Any other kind receives the per-list counts.
 */
public final class ItemsObserver implements androidx.lifecycle.k0_2 {
    public final int kind;
    public final MainActivity fragment;

    public ItemsObserver(MainActivity fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0: {
                List allListsItems = (List) obj;
                yg.k_2.e(allListsItems, "allItems");
                MainActivity fragment = this.fragment;
                ItemViewModel itemViewModel = fragment.itemViewModel;
                yg.k_2.b(itemViewModel);
                jg.h_2 updatedAndDeleted = itemViewModel.getUpdatedAndDeletedItems(allListsItems);
                List updatedItems = (List) updatedAndDeleted.a;
                List deletedItems = (List) updatedAndDeleted.b;
                // The coroutine is launched only when at least one item was updated or deleted.
                // Otherwise nothing is scheduled.
                if (!updatedItems.isEmpty() || !deletedItems.isEmpty()) {
                    ph.e_2 dispatcher = ih.k0_2.a;
                    ih.b0_2.u(ih.b0_2.b(ph.d_2.c), null, new ItemsObserverCoroutine(fragment, allListsItems, updatedItems, deletedItems, null), 3);
                } break; }
            default: {
                List counts = (List) obj;
                yg.k_2.e(counts, "value");
                MainActivity fragment = this.fragment;
                // Counts are stored on the fragment first, then the tab badges and the widget are
                // refreshed.
                fragment.itemCounts = counts;
                fragment.updateTabBadges();
                QuickAccessWidgetProvider.Companion.getClass();
                QuickAccessWidgetUpdater.update(fragment);
            }
        }
    }
}
