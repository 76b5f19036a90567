/*
 * Replaces the adapter's items, reapplies the current search text, scrolls once to a remembered
 * item, and in selection mode rebuilds the expanded list before redrawing. The id lookup and the
 * group merge both read filteredItems.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import java.util.ArrayList

fun refreshItems(adapter: ItemListAdapter, newItems: ArrayList<ItemEntity>) {
    adapter.filteredItems = newItems.toMutableList()
    ShoppingListFilter(adapter, ShoppingListFilter.MODE_ITEMS).filter(adapter.searchText)
    
    val prvtId = adapter.lastRefreshTime
    // lastRefreshTime is compared with item ids; a positive value names the item to scroll to.
    if (prvtId > 0){
        // Find position in filteredItems by ID
        var fndtPosition = -1
        for (i in adapter.filteredItems.indices) {
            if (adapter.filteredItems[i].id == prvtId) {
                fndtPosition = i
                break
            }
        }
        val mListViewRef = adapter.recyclerView
        val mListView = mListViewRef?.get() as RecyclerView?
        if (fndtPosition != -1){
            // Posted so the scroll runs after the pending layout.
            mListView?.post(ScrollToPositionTask(mListView, fndtPosition, 0))
            // Cleared only when the item is found, so a missing item is looked for again on the
            // next refresh.
            adapter.lastRefreshTime = 0
        }
    }
    
    // Carry the expanded state over and re-merge the expanded groups
    if (adapter.isSelectionMode()) {
        // Each item keeps the expanded flag of its earlier entry with the same id; new items keep
        // their own.
        val expandedMap = adapter.expandedItems.associateBy { it.id }
        val updatedList = adapter.filteredItems.map { item ->
            val expanded = expandedMap[item.id]
            if (expanded != null) {
                item.copy(expanded = expanded.expanded)
            } else {
                item
            }
        }
        adapter.expandedItems = ItemViewModel.sort(ItemListAdapter.mergeExpandedGroups(updatedList, adapter.allItems).toMutableList(), adapter.sortMode).toMutableList()
    }
    
    adapter.updateDisplayed()
    adapter.notifyDataSetChanged()
}
