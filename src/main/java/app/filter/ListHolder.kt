package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.main.SelectionToolbarController
import app.ui.EntityDiffCallback

/**
 * Selection base of the item, template and trash list adapters (also named BaseRecyclerAdapter by
 * its callers). items holds the rows of normal mode, entries the rows currently shown, and
 * selectedItems the selected entities, stored as copies with expanded = true.
 */
abstract class ListHolder<T : Any>(@JvmField val diffCallback: EntityDiffCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items = ArrayList<T>()

    @JvmField
    var selectedItems = LinkedHashSet<T>()

    @JvmField
    var selectionMode = false

    /** Told true when a first selection starts selection mode, false when the selection is cleared. */
    @JvmField
    var onSelectionModeChanged: ((Boolean) -> Any?)? = null

    /** The rows currently shown. */
    abstract val entries: List<T>

    /** While selection mode is on, rows show selection boxes and groups open in memory only. */
    fun isSelectionMode(): Boolean = selectionMode

    /**
     * Adds the item to the selection or takes it out, and shows the new count. Taking out the last
     * item ends selection mode through the controller.
     */
    fun toggleSelection(controller: SelectionToolbarController, item: T) {
        selectionMode = true
        if (!selectedItems.remove(item)) {
            selectedItems.add(item)
        }
        if (selectedItems.isEmpty()) {
            controller.clearSelection()
            return
        }
        controller.setSelectionCount(selectedItems.size)
        notifyDataSetChanged()
    }

    /** Drops rows that are no longer shown from the selection. */
    fun updateSelection(controller: SelectionToolbarController, removed: Set<Any>) {
        if (!selectionMode) return
        val ids = removed.map { entityId(it) }.toSet()
        selectedItems.removeAll { ids.contains(entityId(it)) }
        if (selectedItems.isEmpty()) {
            controller.clearSelection()
        } else {
            controller.setSelectionCount(selectedItems.size)
        }
    }

    /** Leaves selection mode and shows the normal rows again. */
    fun clearSelection() {
        selectedItems.clear()
        // The host's selection toolbar closes too (after a copy or move, the adapter alone is cleared).
        if (selectionMode) onSelectionModeChanged?.invoke(false)
        selectionMode = false
        onItemsCleared()
        notifyDataSetChanged()
    }

    /** True when every given entity is selected. */
    fun allChildrenInList(children: List<T>): Boolean = selectedItems.containsAll(children)

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /** After the selected rows were acted on (the trash's restore): ends the selection, rebuilds the shown rows and rebinds them. */
    fun refresh() {
        clearSelection()
        onItemsChanged()
        notifyDataSetChanged()
    }

    open fun onItemsChanged() {}

    open fun onItemsCleared() {}

    private fun entityId(entity: Any): Any = when (entity) {
        is com.misarel.shoppinglist.db.ItemEntity -> entity.id
        is com.misarel.shoppinglist.db.TemplateEntity -> entity.id
        else -> entity
    }
}
