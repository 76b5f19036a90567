package app.filter

import app.compose.layout.TraversalJob
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * The item list adapter's row handler (adapter.handler): what a row's clicks, check box and price
 * field do.
 */
class ItemListHandler(val adapter: ItemListAdapter) {

    /** A long press selects the row, entering selection mode first if needed. */
    fun onItemLongClick(item: ItemEntity) {
        ItemListAdapter.toggleItemSelection(adapter, item)
    }

    /** In selection mode a click selects the row; otherwise it opens the row in the input panel. */
    fun onItemRowClick(item: ItemEntity) {
        if (adapter.isSelectionMode()) {
            ItemListAdapter.toggleItemSelection(adapter, item)
        } else {
            (adapter.hostRef.get() as MainActivity?)?.openItem(item)
        }
    }

    /** The row's price field is done: the price is saved (TraversalJob 6). */
    fun onItemInputDone(holder: ItemViewHolder, item: ItemEntity) {
        TraversalJob(adapter, holder, item, 6).invoke()
    }

    /** The row's check box changed: strike-through and check animation, then the queued save. */
    fun onItemCheck(item: ItemEntity, checked: Boolean, holder: ItemViewHolder) {
        ItemCheckRunnable(item, holder, checked).run()
    }
}
