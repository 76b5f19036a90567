/*
 * Binds a group row of the item list from an ItemEntity: it fills the data binding, attaches click
 * and long-click listeners to the content area, root, selection checkbox and both folder buttons,
 * and sets visibility from the shared ItemListAdapter. Selection mode, sort mode, search text,
 * selectedItems, expandedItems and allItems are read on every bind, so a row only reflects later
 * changes once it is rebound. Membership checks use the item's expanded form, so a group matches
 * its selected copy whatever its current expanded flag is.
 */
package app.filter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.misarel.shoppinglist.databinding.TextRowGroupBinding
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import helpers.ContextHelper
import app.ui.QuantityFormatter

class GroupViewHolder(val adapter: ItemListAdapter, val binding: TextRowGroupBinding) :
    BaseViewHolder(binding.root) {

    init {
        ContextHelper(binding.root.getContext())
    }

    override fun bind(data: Any?) {
        // The cast throws on anything other than an ItemEntity; executePendingBindings applies the
        // bound values at once, so the views read below already hold this item's state.
        val item = data as ItemEntity
        binding.setItem(item)
        binding.executePendingBindings()
        val itemContentLayout = binding.itemContentLayout

        // capture as locals
        val adapter = this.adapter
        val selectedItems = adapter.selectedItems

        // Content area and root each get their own listener instances, told apart only by the
        // trailing code: 0 for the content area, 1 for the root.
        itemContentLayout.setOnLongClickListener(
            ItemLongClickListener2(
                adapter,
                item,
                0
            )
        )
        itemContentLayout.setOnClickListener(
            ItemRowClickListener(
                adapter,
                item,
                0
            )
        )
        val itemView = binding.getRoot()
        itemView.setOnLongClickListener(
            ItemLongClickListener2(
                adapter,
                item,
                1
            )
        )
        itemView.setOnClickListener(
            ItemRowClickListener(
                adapter,
                item,
                1
            )
        )
        binding.checkbox.setChecked(item.checked)
        // Adding or masking out only STRIKE_THRU_TEXT_FLAG keeps the other paint flags, and both
        // branches are needed because a recycled view still carries the flag from its previous
        // item.
        if (binding.checkbox.isChecked()) {
            binding.text.setPaintFlags(binding.text.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            binding.text.setPaintFlags(binding.text.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.itemView.setLayoutParams(params)
        binding.selectionCheckbox.setOnClickListener(
            ItemRowClickListener(
                adapter, item,
                2
            )
        )
        // selected items are compared in their expanded form
        binding.buttonFolderExpand.setEnabled(
            !(adapter.isSelectionMode() && selectedItems.contains(item.copy(expanded = true)))
        )
        // In selection mode the button is also disabled when allChildrenInList accepts this
        // group's children from expandedItems, copied to expanded form; ANDing with the previous
        // state means either condition disables it.
        binding.buttonFolderExpand
            .setEnabled(
                binding.buttonFolderExpand.isEnabled()
                        && !(adapter.isSelectionMode()
                        && adapter.allChildrenInList(
                    adapter.expandedItems.filter { it.groupId == item.id }.map { it.copy(expanded = true) })
                        )
            )
        binding.buttonFolderExpand.setOnClickListener(
            ItemRowClickListener(
                adapter, item,
                3
            )
        )
        binding.buttonAddItemToFolder.setOnClickListener(
            ItemRowClickListener(
                adapter, item,
                4
            )
        )
        if (adapter.isSelectionMode()) {
            binding.selectionCheckbox.setVisibility(View.VISIBLE)
            binding.dragHandle.setVisibility(View.GONE)
            binding.selectionCheckbox.setChecked(selectedItems.contains(item.copy(expanded = true)))
            binding.buttonAddItemToFolder.setVisibility(View.GONE)
        } else {
            // The drag handle shows only for an unchecked item under a non-alphabetical sort with
            // empty search text.
            binding.dragHandle.setVisibility(if (item.checked || (adapter.sortMode === ItemViewModel.SortMode.ALPHA) || adapter.searchText.length > 0) View.GONE else View.VISIBLE)
            binding.selectionCheckbox.setVisibility(View.GONE)
            binding.buttonAddItemToFolder.setVisibility(View.VISIBLE)
        }
        val groupId = item.id
        val allItems = adapter.allItems
        // Counts children that are neither deleted nor checked; three children, one deleted and
        // one checked, give 1, and a count of 0 hides the badge.
        val count = allItems.filter { entity -> entity.groupId == groupId }
            .filter { entity -> !entity.deleted }
            .count { entity -> !entity.checked }

        if (count > 0) {
            binding.uncheckedCount.text =
                QuantityFormatter.formatInteger(count)
            binding.uncheckedCount.setVisibility(View.VISIBLE)
        } else {
            binding.uncheckedCount.setVisibility(View.GONE)
        }
    }
}
