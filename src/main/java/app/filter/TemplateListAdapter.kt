package app.filter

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
import app.main.SelectionToolbarOwner
import app.ui.EntityDiffCallback
import com.misarel.shoppinglist.databinding.TextRowTemplateBinding
import com.misarel.shoppinglist.databinding.TextRowTemplateGroupBinding
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Rows of the templates screen, on the pattern of the item list: allItems holds every template,
 * items the rows of normal mode (children of collapsed groups left out), expandedItems the rows of
 * selection mode, searchResults the rows matching query and visibleItems what is shown. Type 0
 * rows are templates and type 1 rows groups. onGroupsChanged is told after a group opens or
 * closes; onItemClick gets a template to edit.
 */
class TemplateListAdapter(
    diffCallback: EntityDiffCallback,
    val touchHelper: ItemTouchHelper,
    activity: FragmentActivity,
    val onGroupsChanged: () -> Any?,
    val onItemClick: (TemplateEntity) -> Any?
) : ListHolder<TemplateEntity>(diffCallback), Filterable {

    @JvmField
    var activityRef = WeakReference(activity)

    @JvmField
    var recyclerView: WeakReference<RecyclerView>? = null

    @JvmField
    var allItems = ArrayList<TemplateEntity>()

    @JvmField
    var expandedItems: MutableList<TemplateEntity> = ArrayList()

    @JvmField
    var searchResults: MutableList<TemplateEntity> = ArrayList()

    @JvmField
    var visibleItems: List<TemplateEntity> = emptyList()

    @JvmField
    var query = ""

    @JvmField
    var sortMode = ItemViewModel.SortMode.CUSTOM

    /** Id of a row to scroll to once it shows up; 0 when there is none. */
    @JvmField
    var lastId = 0L

    init {
        // As in TrashAdapter: a first selection tells the host's selection controller.
        val controller = (activity as? SelectionToolbarOwner)?.getSelectionController()
        if (controller != null) {
            onSelectionModeChanged = b1_2(19, WeakReference(controller))
        }
    }

    override val entries: List<TemplateEntity>
        get() = visibleItems

    override fun getItemCount(): Int = visibleItems.size

    /** The top toolbar's search (TopTemplatesToolbarCallback). */
    override fun getFilter(): Filter = ShoppingListFilter(this, ShoppingListFilter.MODE_TEMPLATES)

    override fun getItemViewType(position: Int): Int = if (visibleItems[position].type == 1) 1 else 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.clear()
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            TemplateGroupViewHolder(this, TextRowTemplateGroupBinding.inflate(inflater, parent, false))
        } else {
            TemplateViewHolder(this, TextRowTemplateBinding.inflate(inflater, parent, false))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        holder.bind(visibleItems[position])
        // A touch on the drag handle starts the drag of this row.
        val dragHandle: View = if (holder is TemplateViewHolder) holder.binding.dragHandle else (holder as TemplateGroupViewHolder).binding.dragHandle
        dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(holder)
            }
            false
        }
    }

    override fun onItemsChanged() {
        updateVisibleItems()
    }

    override fun onItemsCleared() {
        updateVisibleItems()
    }

    /**
     * The query takes priority and shows searchResults; otherwise selection mode shows
     * expandedItems and normal mode shows items.
     */
    fun updateVisibleItems() {
        visibleItems = if (query.isEmpty()) {
            if (!isSelectionMode()) items.toList() else expandedItems.toList()
        } else {
            searchResults.toList()
        }
    }

    /**
     * Takes a new set of templates: sorts them, leaves out the children of collapsed groups and
     * refreshes the rows with the current query.
     */
    fun submitItems(newItems: List<TemplateEntity>) {
        val sorted = TemplateViewModel.sort(newItems, sortMode)
        allItems = ArrayList(sorted)
        val collapsedGroups = sorted.filter { it.type == 1 && !it.expanded }.map { it.id }.toSet()
        LoadTemplatesTask(this, ArrayList(sorted.filter { !collapsedGroups.contains(it.groupId) })).execute()
    }

    /** Moves a row while it is dragged; the order is saved when the drag ends. */
    fun moveItem(from: Int, to: Int) {
        val moved = items.removeAt(from)
        items.add(to, moved)
        updateVisibleItems()
        notifyItemMoved(from, to)
    }

    /**
     * Opens or closes a group. Outside selection mode the expanded flag is stored in the
     * database, whose update then refreshes the list; in selection mode it changes in memory only.
     */
    fun toggleGroup(group: TemplateEntity) {
        if (!isSelectionMode()) {
            CoroutineScope(Dispatchers.IO).launch {
                val context = activityRef.get() as Context
                ItemDatabase.getInstance(context).itemDao().setGroupTemplateExpanded(group.id, !group.expanded)
                withContext(Dispatchers.Main) {
                    onGroupsChanged()
                }
            }
            return
        }
        val groupCopy = group.copy(expanded = !group.expanded)
        val children = allItems.filter { it.groupId == group.id }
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
            expandedItems = TemplateViewModel.sort(expandedItems, sortMode).toMutableList()
        } else {
            val childIds = children.map { it.id }.toSet()
            expandedItems.removeAll { childIds.contains(it.id) }
        }
        updateVisibleItems()
        notifyDataSetChanged()
        onGroupsChanged()
    }

    companion object {

        /**
         * Enters selection mode if needed and toggles the template's selection; a selected
         * collapsed group with children is opened.
         */
        @JvmStatic
        fun toggleItemSelection(adapter: TemplateListAdapter, item: TemplateEntity) {
            if (!adapter.isSelectionMode()) {
                adapter.onSelectionModeChanged?.invoke(true)
                adapter.expandedItems = withExpandedChildren(adapter.items, adapter.allItems).toMutableList()
            }
            val owner = adapter.activityRef.get() as SelectionToolbarOwner
            val selectedCopy = item.copy(expanded = true)
            adapter.toggleSelection(owner.selectionController, selectedCopy)
            if (adapter.selectedItems.contains(selectedCopy) && item.type == 1 && !item.expanded &&
                adapter.allItems.any { it.groupId == item.id }
            ) {
                adapter.toggleGroup(item)
            } else {
                adapter.updateVisibleItems()
                adapter.notifyDataSetChanged()
            }
        }

        /** Returns the shown rows followed by the children of expanded groups not shown yet. */
        @JvmStatic
        fun withExpandedChildren(displayed: List<TemplateEntity>, allItems: List<TemplateEntity>): List<TemplateEntity> {
            val displayedIds = displayed.map { it.id }.toSet()
            val expandedGroupIds = displayed.filter { it.type == 1 && it.expanded }.map { it.id }.toSet()
            val result = ArrayList<TemplateEntity>(displayed)
            result.addAll(allItems.filter { expandedGroupIds.contains(it.groupId) && !displayedIds.contains(it.id) })
            return result
        }
    }
}
