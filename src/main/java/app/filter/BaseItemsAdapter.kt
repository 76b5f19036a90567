package app.filter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.EntityDiffCallback

/**
 * Base of the reorderable entity lists (lists, measure units). Rows are read from items, which a
 * submitted list replaces and a drag reorders.
 */
abstract class BaseItemsAdapter<T : Any>(diffCallback: EntityDiffCallback) :
    ListAdapter<T, RecyclerView.ViewHolder>(
        @Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)
    ) {

    @JvmField
    var items: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        items = ArrayList(currentList)
    }

    /** Moves a row while it is dragged; the order is saved when the drag ends. */
    fun moveItem(from: Int, to: Int) {
        val moved = items.removeAt(from)
        items.add(to, moved)
        notifyItemMoved(from, to)
    }
}
