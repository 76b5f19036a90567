/*
 * Observer used by MainActivity in two kinds. Kind 0 receives every list's items and asks
 * ItemViewModel which were updated or deleted. When either set is non-empty, it hands all three
 * lists to itemsObserverCoroutine on an IO scope. Any other kind receives per-list counts, stores
 * them in itemCounts, refreshes the tab badges and then the quick-access widget.
 */
package app.main;

import com.misarel.shoppinglist.ui.activities.MainActivity;

import com.misarel.shoppinglist.db.viewmodels.ItemViewModel;
import com.misarel.shoppinglist.widgets.QuickAccessWidgetProvider;

import java.util.List;

import com.misarel.shoppinglist.widgets.QuickAccessWidgetUpdater;

public final class ItemsObserver implements androidx.lifecycle.Observer {
    /**
     * 0 for the items observer, anything else for the counts observer.
     */
    public final int kind;
    public final MainActivity fragment;

    public ItemsObserver(MainActivity fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                List allListsItems = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allListsItems, "allItems");
                MainActivity fragment = this.fragment;
                ItemViewModel itemViewModel = fragment.itemViewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemViewModel);
                // Returns a pair: first the updated items, second the deleted ones.
                kotlin.Pair updatedAndDeleted = itemViewModel.getUpdatedAndDeletedItems(allListsItems);
                List updatedItems = (List) updatedAndDeleted.getFirst();
                List deletedItems = (List) updatedAndDeleted.getSecond();
                // With both lists empty nothing is launched, so an unchanged emission costs no
                // background work.
                if (!updatedItems.isEmpty() || !deletedItems.isEmpty()) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, cont) -> ItemsObserverCoroutineKt.itemsObserverCoroutine(fragment, allListsItems, updatedItems, deletedItems, cont));
                } break; }
            default: {
                List counts = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "value");
                MainActivity fragment = this.fragment;
                // Stored before updateTabBadges and the widget update are called.
                fragment.itemCounts = counts;
                fragment.updateTabBadges();
                QuickAccessWidgetProvider.Companion.getClass();
                QuickAccessWidgetUpdater.update(fragment);
            }
        }
    }
}
