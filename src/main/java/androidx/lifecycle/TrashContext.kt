package androidx.lifecycle

import app.main.ItemsMovedAction
import app.ui.SelectListDialog
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * The list chosen in the selection toolbar's "move to" dialog (kind 2): the selected items move to
 * that list, then ItemsMovedAction confirms it, refreshes the page and closes the dialog. The
 * selection ends at once.
 */
class TrashContext(
    val activity: MainActivity,
    val dialog: SelectListDialog,
    val itemDao: ItemDao,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        val list = selected as ListEntity
        val items = activity.getSelectionAdapter()?.selectedItems?.toList() ?: emptyList()
        activity.itemViewModel!!.moveItemsTo(items, list.id) {
            ItemsMovedAction(activity, dialog, itemDao, items).invoke()
        }
        activity.getSelectionAdapter()?.clearSelection()
    }
}
