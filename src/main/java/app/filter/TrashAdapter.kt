/*
 * RecyclerView adapter for the trash screen, showing item rows (type 0), group rows (type 1) and
 * one trailing footer (type 2). Three source lists feed it: items holds the normal-mode rows
 * handed over by loadTrash, visibleItems holds the selection-mode rows including children of
 * expanded groups, and customItems holds search results. updateDisplayList copies one of them into
 * displayItems, which drives the count, ids, view types and binding. setItems sorts new data and
 * loads it on the IO dispatcher. toggleGroup either persists the expansion in the database or
 * edits visibleItems locally, depending on selection mode.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.databinding.FooterItemBinding
import com.misarel.shoppinglist.databinding.TextRowTrashGroupBinding
import com.misarel.shoppinglist.databinding.TextRowTrashItemBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import com.misarel.shoppinglist.db.viewmodels.TrashViewModel
import com.misarel.shoppinglist.db.ListEntity
import app.ui.EntityDiffCallback
import app.main.SelectionToolbarOwner
import app.fragments.ToolbarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.Locale

class TrashAdapter(diffCallback: EntityDiffCallback, activity: FragmentActivity, val callback: ToolbarAction) : ListHolder<ItemEntity>(diffCallback), Filterable {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView.
     */
    var recyclerView: WeakReference<RecyclerView>? = null

    @JvmField
    val activityRef = WeakReference(activity)

    /**
     * The full sorted set from the last setItems; it is used to find the children of a group by
     * groupId.
     */
    @JvmField
    var allItems = ArrayList<ItemEntity>()

    /**
     * Any non-empty value switches the display to customItems.
     */
    var searchText = ""

    /**
     * Seeded by toggleItemSelection on entering selection mode and changed by toggleGroup while
     * selecting.
     */
    var visibleItems: MutableList<ItemEntity> = ArrayList()

    /**
     * A snapshot rebuilt by updateDisplayList; it is not changed when its source list is edited.
     */
    @JvmField
    var displayItems: List<ItemEntity> = emptyList()

    @JvmField
    var sortMode = ItemViewModel.SortMode.CUSTOM

    var placeholderItems: List<ListEntity> = emptyList()

    var customItems: MutableList<ItemEntity> = ArrayList()

    /** The rows of normal mode as handed over by sortTrashItems; the same list as items. */
    var itemsCopy: MutableList<ItemEntity>
        get() = items
        set(value) {
            items = ArrayList(value)
        }

    override val entries: List<ItemEntity>
        get() = displayItems

    init {
        // The activity must implement SelectionToolbarOwner, otherwise construction throws
        // ClassCastException.
        val controller = (activity as SelectionToolbarOwner).getSelectionController()
        onSelectionModeChanged = b1_2(19, WeakReference(controller))
        // Stable ids depend on getItemId returning the entity id for every data row.
        setHasStableIds(true)
        searchText = ""
    }

    /**
     * One extra position holds the footer. With 3 rows the count is 4, and position 3 gets view
     * type 2.
     */
    override fun getItemCount(): Int = displayItems.size + 1

    /**
     * The footer position falls past the end of the list and reports NO_ID.
     */
    override fun getItemId(position: Int): Long = displayItems.getOrNull(position)?.id ?: RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int {
        if (position < displayItems.size) {
            // Only types 0 and 1 are valid in data rows; any other value throws.
            return when (displayItems[position].type) {
                1 -> 1
                0 -> 0
                else -> throw IllegalArgumentException("Unknown item type: ${displayItems[position].type}")
            }
        }
        return 2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        // The footer position equals displayItems.size, so it must return before the list is
        // indexed.
        if (holder is FooterViewHolder2) return
        val item = displayItems[position]
        // The tag holds the entity id until onViewRecycled clears it.
        holder.itemView.tag = item.id
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TextRowTrashItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TrashViewHolder(this, binding)
            }

            1 -> {
                val binding = TextRowTrashGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TrashViewHolder(this, binding)
            }

            2 -> {
                val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder2(binding.root)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * A new filter object is created on every call.
     */
    override fun getFilter(): Filter = ShoppingListFilter(this, 5)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.clear()
        this.recyclerView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BaseViewHolder
        val view = holder.itemView
        view.clearAnimation()
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        view.tag = null
        // The recycled view is also detached from any parent it still has.
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    override fun onItemsChanged() {
        updateDisplayList()
    }

    override fun onItemsCleared() {
        updateDisplayList()
    }

    fun updateDisplayList() {
        displayItems = if (searchText.isEmpty()) {
            // Without a search, normal mode shows items and selection mode shows visibleItems.
            // toList copies, so later edits to the source stay hidden until the next call.
            if (!isSelectionMode()) items.toList() else visibleItems.toList()
        } else {
            customItems.toList()
        }
    }

    fun setItems(newItems: List<ItemEntity>) {
        val sorted = TrashViewModel.sort(newItems, sortMode)
        allItems = ArrayList(sorted)
        // An empty result is cleared and redrawn directly on the calling thread, while non-empty
        // data is handed to loadTrash on the IO dispatcher.
        if (sorted.isEmpty()) {
            items.clear()
            customItems.clear()
            updateDisplayList()
            notifyDataSetChanged()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                loadTrash(this@TrashAdapter, sorted)
            }
        }
    }

    fun toggleGroup(group: ItemEntity) {
        // Outside selection mode only the stored expanded flag is flipped, and the view is redrawn
        // on the main thread. The rows themselves change when the data is reloaded.
        if (!isSelectionMode()) {
            CoroutineScope(Dispatchers.IO).launch {
                val context = activityRef.get() as Context
                val dao = ItemDatabase.getInstance(context).itemDao()
                dao.setTrashGroupExpanded(group.id, !group.expanded)
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
            return
        }

        // In selection mode expansion lives only in the visibleItems copy.
        val groupCopy = group.copy(expanded = !group.expanded)
        // Expanding replaces or adds the group row, appends its children that are missing, then
        // re-sorts. Example: group 9 with children 10 and 11, where only 10 is visible, gains 11.
        if (!group.expanded) {
            if (visibleItems.isNotEmpty()) {
                val index = visibleItems.indexOfFirst { it.id == groupCopy.id }
                if (index >= 0) {
                    visibleItems.replaceAll { if (it.id == groupCopy.id) groupCopy else it }
                } else {
                    visibleItems.add(groupCopy)
                }
            } else {
                visibleItems.add(groupCopy)
            }
            val children = allItems.filter { it.groupId == group.id }
            for (child in children) {
                if (visibleItems.none { it.id == child.id }) {
                    visibleItems.add(child)
                }
            }
            visibleItems = ArrayList(TrashViewModel.sort(visibleItems, sortMode))
        } else {
            visibleItems.replaceAll { if (it.id == groupCopy.id) groupCopy else it }
            val children = allItems.filter { it.groupId == group.id }
            // Children are removed by equality with the entries taken from allItems.
            visibleItems.removeAll { it in children }
        }
        updateDisplayList()
        notifyDataSetChanged()
    }

    companion object {

        // Enters selection mode if needed, toggles the item's selection and expands a selected collapsed group.
        @JvmStatic
        fun toggleItemSelection(adapter: TrashAdapter, item: ItemEntity) {
            if (!adapter.isSelectionMode()) {
                // Selection mode is entered through the callback. visibleItems then starts from
                // the normal rows plus the children of already expanded groups.
                adapter.onSelectionModeChanged?.invoke(true)
                adapter.visibleItems = ArrayList(mergeExpandedItems(adapter.items, adapter.allItems))
            }
            val owner = adapter.activityRef.get() as SelectionToolbarOwner
            // The selection holds an expanded=true copy, so the contains check below looks for
            // that same copy.
            adapter.toggleSelection(owner.getSelectionController(), item.copy(expanded = true))
            val selectedCopy = item.copy(expanded = true)
            if (adapter.selectedItems.contains(selectedCopy) && !item.expanded) {
                // Only a collapsed, newly selected row that has children in allItems is expanded.
                if (adapter.allItems.any { it.groupId == item.id }) {
                    adapter.toggleGroup(item)
                }
            }
            adapter.callback.invoke()
        }

        // Keeps the items whose text or barcode contains the query; an empty query keeps all.
        @JvmStatic
        fun applyFilter(items: List<ItemEntity>, query: String): List<ItemEntity> {
            if (query.isEmpty()) return items
            // The query and both fields are lowercased with the default locale, so matching
            // ignores case.
            val q = query.lowercase(Locale.getDefault())
            return items.filter {
                it.text.lowercase(Locale.getDefault()).contains(q) || it.barcode.lowercase(Locale.getDefault()).contains(q)
            }
        }

        // Returns the displayed items followed by the children of expanded groups that are not displayed yet.
        @JvmStatic
        fun mergeExpandedItems(displayed: ArrayList<ItemEntity>, allItems: ArrayList<ItemEntity>): ArrayList<ItemEntity> {
            val displayedIds = displayed.map { it.id }.toSet()
            // Keeps every entry of allItems whose groupId names a displayed, expanded group row.
            // Example: displayed expanded group 9 pulls in all items with groupId 9.
            val children = allItems.filter { child ->
                displayed.any { it.type == 1 && it.expanded && it.id == child.groupId }
            }
            val result = ArrayList<ItemEntity>()
            result.addAll(displayed)
            // Children that are already displayed are skipped, so no id appears twice.
            result.addAll(children.filter { !displayedIds.contains(it.id) })
            return result
        }
    }
}
