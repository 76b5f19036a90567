/*
 * Rebuilds the trash adapter's lists: itemsCopy is replaced, the search filter runs with
 * adapter.searchText, and in selection mode visibleItems is rebuilt with each item's expanded flag
 * taken from its current visible copy, then merged and sorted. updateDisplayList and then
 * onItemsChanged finish the refresh.
 */
package app.filter

import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel
import java.util.ArrayList

suspend fun sortTrashItems(adapter: TrashAdapter, allItems: ArrayList<ItemEntity>) {
    adapter.itemsCopy = allItems.toMutableList()
    val filter = ShoppingListFilter(adapter, 5)
    filter.filter(adapter.searchText)
    if (adapter.isSelectionMode()) {
        val expanded =
            adapter.visibleItems.associateBy { it.id }
        val updated =
            adapter.itemsCopy.map {
                var entity: ItemEntity = it
                val e = expanded.get(it.id)
                if (e != null) entity = it.copy(expanded = e.expanded)
                entity
            }.toCollection(ArrayList())
        adapter.visibleItems =
            TrashViewModel.sort(
                TrashAdapter.mergeExpandedItems(updated, adapter.allItems).toMutableList(),
                adapter.sortMode
            ).toMutableList()
    }
    adapter.updateDisplayList()
    adapter.onItemsChanged()
}
