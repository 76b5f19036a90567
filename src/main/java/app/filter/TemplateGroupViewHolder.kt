/*
 * Binds a template group row. The content, row, checkbox, expand button and add-to-folder button
 * each get a TemplateClickListener with its own action code, 0 to 4. The row also sets selection
 * state, drag-handle visibility, whether the group can be expanded, and a child count. Every bind
 * reads all of this state from the owning adapter.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import com.misarel.shoppinglist.databinding.TextRowTemplateGroupBinding
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import app.ui.QuantityFormatter

class TemplateGroupViewHolder(
    val adapter: TemplateListAdapter,
    val binding: TextRowTemplateGroupBinding
): BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val adapter = adapter
        val item = item as TemplateEntity

        binding.item = item
        binding.executePendingBindings()

        binding.itemContentLayout.setOnClickListener(TemplateClickListener(adapter, item, 0))
        binding.root.setOnClickListener(TemplateClickListener(adapter, item, 1))

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = layoutParams

        binding.selectionCheckbox.setOnClickListener(TemplateClickListener(adapter, item, 2))

        // Selection is looked up with expanded forced to true, so it matches only entries stored
        // that way, whatever the row's current flag is. The drag handle shows only outside
        // selection mode, with non-alphabetical sorting and an empty query.
        if (adapter.isSelectionMode()) {
            binding.dragHandle.visibility = View.GONE
            binding.selectionCheckbox.isChecked = adapter.selectedItems.contains(item.copy(expanded = true))
        } else {
            binding.dragHandle.visibility = if (adapter.sortMode == ItemViewModel.SortMode.ALPHA || adapter.query.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.selectionCheckbox.isChecked = false
        }

        // Expand button state
        binding.buttonFolderExpand.isEnabled = !(adapter.isSelectionMode() && adapter.selectedItems.contains(item.copy(expanded = true)))
        // Outside selection mode the button stays enabled. In selection mode it is disabled when
        // the group is selected. It is also disabled when allChildrenInList returns true for the
        // group's children in expandedItems.
        binding.buttonFolderExpand.isEnabled = if (binding.buttonFolderExpand.isEnabled) {
            !if (!adapter.isSelectionMode()) {
                false
            } else {
                adapter.allChildrenInList(adapter.expandedItems.filter { it.groupId == item.id }.map { it.copy(expanded = true) })
            }
        } else {
            false
        }
        binding.buttonFolderExpand.setOnClickListener(TemplateClickListener(adapter, item, 3))

        binding.buttonAddItemToFolder.setOnClickListener(TemplateClickListener(adapter, item, 4))
        // Showing of number of items in the group
        val allItems = adapter.allItems
        // Children are counted across allItems, not the filtered rows. A count of zero hides the
        // counter.
        val itemsInGroup = allItems.filter { it.groupId == item.id }
        val itemsCount = itemsInGroup.size
        if (itemsCount > 0) {
            binding.uncheckedCount.text = QuantityFormatter.formatInteger(itemsCount)
            binding.uncheckedCount.visibility = View.VISIBLE
        } else {
            binding.uncheckedCount.visibility = View.GONE
        }
    }
}
