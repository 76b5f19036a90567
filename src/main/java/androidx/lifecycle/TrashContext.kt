package androidx.lifecycle

import app.main.ItemsMovedAction
import app.ui.SelectListDialog
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Callback of the list picker opened from the selection menu. Kind 2 ("move to"): the selected
 * items of the shown list move to the chosen list; once moved, ItemsMovedAction confirms it,
 * refreshes and closes [dialog]. The selection is cleared at once, as for a copy (ActionHandler 7).
 */
class TrashContext(
    private val activity: MainActivity,
    private val dialog: SelectListDialog,
    private val itemDao: ItemDao,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        val target = selected as ListEntity
        val holder = activity.getSelectionAdapter()
        @Suppress("UNCHECKED_CAST")
        val items = (holder?.selectedItems?.toList() ?: emptyList<Any>()) as List<ItemEntity>
        activity.itemViewModel!!.moveItemsTo(items, target.id) {
            ItemsMovedAction(activity, dialog, itemDao, items).invoke()
        }
        activity.getSelectionAdapter()?.clearSelection()
    }
}
