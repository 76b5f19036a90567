package app.filter

import ai.PreInflatedViewCache
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import app.main.SelectionToolbarOwner
import app.ui.EntityDiffCallback
import com.misarel.shoppinglist.databinding.FooterItemBinding
import com.misarel.shoppinglist.databinding.TextRowGroupBinding
import com.misarel.shoppinglist.databinding.TextRowItemBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Rows of one shopping list (also named ShoppingListAdapter by its callers). allItems holds every
 * item of the list, items the rows of normal mode (children of collapsed groups left out),
 * expandedItems the rows of selection mode (groups opened in memory only), searchResults the rows
 * that match the search text and displayedItems what is shown. Type 0 rows are items, type 1 rows
 * groups, and the position past the list is the footer.
 */
class ItemListAdapter(
    diffCallback: EntityDiffCallback,
    val touchHelper: ItemTouchHelper,
    val viewCache: PreInflatedViewCache?,
    activity: FragmentActivity,
    /** Told when the groups may have opened or closed (ItemListCallback 0). */
    val callback: () -> Unit,
    /** Told whether the list has rows to show (ItemListAction 1). */
    val itemsShown: (Any?) -> Unit
) : ListHolder<ItemEntity>(diffCallback), Filterable {

    /** What the rows' clicks, check boxes and price fields do. */
    @JvmField
    val handler = ItemListHandler(this)

    @JvmField
    var hostRef = WeakReference(activity)

    @JvmField
    var recyclerView: WeakReference<RecyclerView>? = null

    @JvmField
    var allItems = ArrayList<ItemEntity>()

    @JvmField
    var filteredItems: MutableList<ItemEntity> = ArrayList()

    @JvmField
    var expandedItems: MutableList<ItemEntity> = ArrayList()

    @JvmField
    var searchResults: MutableList<ItemEntity> = ArrayList()

    @JvmField
    var displayedItems: List<ItemEntity> = emptyList()

    @JvmField
    var searchText = ""

    @JvmField
    var sortMode = ItemViewModel.SortMode.CUSTOM

    /** Id of a row to scroll to once it shows up; 0 when there is none. */
    @JvmField
    var lastRefreshTime = 0L

    init {
        // As in TrashAdapter: a first selection tells the host's selection controller.
        val controller = (activity as? SelectionToolbarOwner)?.getSelectionController()
        if (controller != null) {
            onSelectionModeChanged = b1_2(19, WeakReference(controller))
        }
    }

    override val entries: List<ItemEntity>
        get() = displayedItems

    override fun getItemCount(): Int = displayedItems.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position < displayedItems.size) {
            return if (displayedItems[position].type == 1) 1 else ItemViewHolder.ITEM_TYPE
        }
        return 2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.clear()
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ItemViewHolder(this, TextRowItemBinding.inflate(inflater, parent, false))
            1 -> GroupViewHolder(this, TextRowGroupBinding.inflate(inflater, parent, false))
            2 -> FooterViewHolder2(FooterItemBinding.inflate(inflater, parent, false).root)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        if (holder is FooterViewHolder2) return
        holder.bind(displayedItems[position])
        // A touch on the drag handle starts the drag of this row.
        val dragHandle: View = if (holder is ItemViewHolder) holder.binding.dragHandle else (holder as GroupViewHolder).binding.dragHandle
        dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(holder)
            }
            false
        }
    }

    /** The search over this list's items (ShoppingListFilter mode 3). */
    override fun getFilter(): Filter = ShoppingListFilter(this, ShoppingListFilter.MODE_ITEMS)

    /** The host's sort button shows ic_sort_custom in ALPHA mode and ic_sort otherwise. */
    fun updateSortButton() {
        val button = (hostRef.get() as android.app.Activity?)?.findViewById<MaterialButton>(R.id.button_sort) ?: return
        button.setIconResource(
            if (sortMode == ItemViewModel.SortMode.ALPHA) R.drawable.ic_sort_custom else R.drawable.ic_sort
        )
    }

    override fun onItemsChanged() {
        updateDisplayed()
    }

    override fun onItemsCleared() {
        updateDisplayed()
    }

    /**
     * Search text takes priority and shows searchResults; otherwise selection mode shows
     * expandedItems and normal mode shows items.
     */
    fun updateDisplayed() {
        displayedItems = if (searchText.isEmpty()) {
            if (!isSelectionMode()) items.toList() else expandedItems.toList()
        } else {
            searchResults.toList()
        }
    }

    /**
     * Takes a new set of the list's items: sorts them, leaves out the children of collapsed
     * groups and deleted entries, and refreshes the rows with the current search.
     */
    fun setItems(newItems: List<ItemEntity>) {
        val sorted = ItemViewModel.sort(newItems, sortMode)
        allItems = ArrayList(sorted)
        val collapsedGroups = sorted.filter { it.type == 1 && !it.expanded }.map { it.id }.toSet()
        val visible = ArrayList(sorted.filter { !it.deleted && !collapsedGroups.contains(it.groupId) })
        items = ArrayList(visible)
        refreshItems(this, visible)
        itemsShown(visible.isNotEmpty())
        callback()
    }

    /** Shows the given rows again, for example after sortItems. */
    fun updateItems(newItems: List<ItemEntity>) {
        items = ArrayList(newItems)
        refreshItems(this, ArrayList(newItems))
    }

    /** Sorts every row list by the current sortMode. */
    fun sortItems() {
        allItems = ArrayList(ItemViewModel.sort(allItems, sortMode))
        items = ArrayList(ItemViewModel.sort(items, sortMode))
        expandedItems = ItemViewModel.sort(expandedItems, sortMode).toMutableList()
    }

    /** Moves a row while it is dragged; the order is saved when the drag ends. */
    fun moveItem(from: Int, to: Int) {
        val moved = items.removeAt(from)
        items.add(to, moved)
        updateDisplayed()
        notifyItemMoved(from, to)
    }

    /**
     * Opens or closes a group. Outside selection mode the expanded flag is stored in the
     * database, whose update then refreshes the list; in selection mode it changes in memory only.
     */
    fun toggleGroup(group: ItemEntity) {
        if (!isSelectionMode()) {
            CoroutineScope(Dispatchers.IO).launch {
                val context = hostRef.get() as Context
                ItemDatabase.getInstance(context).itemDao().setGroupExpanded(group.id, !group.expanded)
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
            return
        }
        val groupCopy = group.copy(expanded = !group.expanded)
        val children = allItems.filter { it.groupId == group.id && !it.deleted }
        expandedItems.replaceAll { if (it.id == groupCopy.id) groupCopy else it }
        if (!group.expanded) {
            if (expandedItems.none { it.id == groupCopy.id }) {
                expandedItems.add(groupCopy)
            }
            for (child in children) {
                if (expandedItems.none { it.id == child.id }) {
                    expandedItems.add(child)
                }
            }
            expandedItems = ItemViewModel.sort(expandedItems, sortMode).toMutableList()
        } else {
            val childIds = children.map { it.id }.toSet()
            expandedItems.removeAll { childIds.contains(it.id) }
        }
        updateDisplayed()
        notifyDataSetChanged()
    }

    companion object {

        /**
         * Enters selection mode if needed and toggles the item's selection; a selected collapsed
         * group with children is opened.
         */
        @JvmStatic
        fun toggleItemSelection(adapter: ItemListAdapter, item: ItemEntity) {
            if (!adapter.isSelectionMode()) {
                adapter.onSelectionModeChanged?.invoke(true)
                adapter.expandedItems = mergeExpandedGroups(adapter.items, adapter.allItems).toMutableList()
            }
            val owner = adapter.hostRef.get() as SelectionToolbarOwner
            val selectedCopy = item.copy(expanded = true)
            adapter.toggleSelection(owner.selectionController, selectedCopy)
            if (adapter.selectedItems.contains(selectedCopy) && item.type == 1 && !item.expanded &&
                adapter.allItems.any { it.groupId == item.id }
            ) {
                adapter.toggleGroup(item)
            } else {
                adapter.updateDisplayed()
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Returns the shown rows followed by the children of expanded groups that are not shown
         * yet.
         */
        @JvmStatic
        fun mergeExpandedGroups(displayed: List<ItemEntity>, allItems: List<ItemEntity>): List<ItemEntity> {
            val displayedIds = displayed.map { it.id }.toSet()
            val expandedGroupIds = displayed.filter { it.type == 1 && it.expanded }.map { it.id }.toSet()
            val result = ArrayList<ItemEntity>(displayed)
            result.addAll(allItems.filter {
                !it.deleted && expandedGroupIds.contains(it.groupId) && !displayedIds.contains(it.id)
            })
            return result
        }
    }
}
