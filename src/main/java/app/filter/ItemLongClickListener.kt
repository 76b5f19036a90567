package app.filter

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.task.MultiTaskHandler
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.CheckedItemEntity

/**
 * Long click on a history row: a popup whose delete entry removes this entry (MultiTaskHandler,
 * DeleteCheckedItemTask).
 */
class ItemLongClickListener(val adapter: CheckedItemsAdapter, val position: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (position >= adapter.visibleItems.size) return false
        val popup = PopupMenu(v.context, v)
        popup.menuInflater.inflate(R.menu.menu_history_popup, popup.menu)
        popup.setOnMenuItemClickListener(MultiTaskHandler(adapter, 13, adapter.visibleItems[position] as CheckedItemEntity))
        popup.show()
        return true
    }
}
