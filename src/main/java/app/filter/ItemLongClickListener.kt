package app.filter

import android.view.View

/**
 * Long click on a history row: highlights the entries checked at the same time as this row, or
 * clears the highlight when this row is highlighted already.
 */
class ItemLongClickListener(val adapter: CheckedItemsAdapter, val position: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (position >= adapter.visibleItems.size) return false
        val checkedTime = adapter.getCheckedTime(position)
        val item = adapter.visibleItems[position]
        adapter.highlighted = if (adapter.highlighted.contains(item)) {
            emptyList<Any?>()
        } else {
            adapter.visibleItems.filterIndexed { index, _ -> adapter.getCheckedTime(index) == checkedTime }
        }
        adapter.notifyDataSetChanged()
        return true
    }
}
