package app.filter

import android.view.View
import com.misarel.shoppinglist.db.ItemEntity

/**
 * Clicks on trash rows. Code 3 is a group's expand button and opens or closes the group; every
 * other code (0 to 2 on a group row, 4 to 6 on an item row) toggles the row's selection.
 */
class TrashClickListener(val adapter: TrashAdapter, val item: ItemEntity, val code: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            3 -> adapter.toggleGroup(item)
            else -> TrashAdapter.toggleItemSelection(adapter, item)
        }
    }
}
