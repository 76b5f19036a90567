package app.filter

import android.view.View
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Clicks on a group row. The code names the view: 0 content, 1 row and 2 selection box go to the
 * handler as a row click, 3 opens or closes the group, 4 opens the input panel for a new item in
 * this group.
 */
class ItemRowClickListener(val adapter: ItemListAdapter, val item: ItemEntity, val code: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            3 -> adapter.toggleGroup(item)
            4 -> {
                val activity = adapter.hostRef.get() as MainActivity? ?: return
                activity.addItem(ItemEntity(listId = item.listId, text = "", groupId = item.id, color = item.color))
            }
            else -> adapter.handler.onItemRowClick(item)
        }
    }
}
