/*
 * Installs a freshly loaded template list into the adapter and reapplies the current query filter.
 * It then scrolls to a remembered template and rebuilds the selection-mode expanded list before
 * refreshing the visible rows. Copying the list on entry keeps the adapter from sharing the
 * caller's list.
 */
package app.filter

import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel
import java.util.ArrayList

class LoadTemplatesTask(
    val adapter: TemplateListAdapter,
    val list: ArrayList<TemplateEntity>
) {

    fun execute() {
        val theList = ArrayList(list)
        adapter.apply {
            items = theList
            ShoppingListFilter(adapter, 4).filter(query)
            if (lastId > 0) {
                var goTo = -1
                // The fold only finds the first index whose id equals lastId, and its result is
                // discarded. lastId is cleared only when a match is found, so an id that is not
                // found stays pending for the next load.
                items.foldIndexed(null) { index: Int, r: Any?, item: TemplateEntity ->
                    if (goTo == -1 && item.id == lastId) {
                        goTo = index
                    }
                    null
                }
                val rV = recyclerView?.get()
                if (goTo != -1) {
                    rV?.post(
                        ScrollToPositionTask(
                            rV,
                            goTo,
                            1
                        )
                    )
                    lastId = 0
                }
            }
            if (isSelectionMode()) {
                // Each loaded item takes the expanded flag of the selected entry with the same id.
                // Children are then merged in and the result is sorted again by sortMode.
                val selectedMap = expandedItems.associateBy({ it.id }, { it })
                val affectedItems = items.map {
                    selectedMap[it.id]?.let { it1 ->
                        it.copy(expanded = it1.expanded)
                    } ?: it
                }
                expandedItems = ArrayList(
                    TemplateViewModel.sort(
                        ArrayList(
                            TemplateListAdapter.withExpandedChildren(
                                affectedItems,
                                allItems
                            )
                        ), sortMode
                    )
                )
            }
            updateVisibleItems()
            notifyDataChanged()
        }
    }

}
