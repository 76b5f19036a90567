package app.filter

import android.view.View
import com.misarel.shoppinglist.db.ItemEntity

/**
 * Long clicks on a group row (code 0 content, 1 row); both go to the handler like an item row's
 * long click.
 */
class ItemLongClickListener2(val adapter: ItemListAdapter, val item: ItemEntity, val code: Int) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        adapter.handler.onItemLongClick(item)
        return true
    }
}
