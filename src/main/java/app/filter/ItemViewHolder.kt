/*
 * Binds one shopping item row. It fills the data-binding variable, sends row, checkbox and
 * price-editor events to the adapter's handler, and switches widgets between normal and selection
 * mode. Quantity and price text come from QuantityFormatter, and a quantity of 1 with no unit or
 * "pc" is hidden. Every bind reassigns each listener, so a recycled holder stops acting on its
 * previous item.
 */
package app.filter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.TextRowItemBinding
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import app.ui.ImageViewUtils
import app.ui.QuantityFormatter
import kotlin.math.abs

class ItemViewHolder(
    val adapter: ItemListAdapter,
    @JvmField val binding: TextRowItemBinding
) : BaseViewHolder(binding.root) {
    companion object {
        /**
         * View type value for item rows in the adapter.
         */
        const val ITEM_TYPE = 0
    }

    /**
     * The argument must be an ItemEntity; any other type makes the cast throw.
     */
    override fun bind(item: Any?) {
        item as ItemEntity
        binding.apply {
            this.item = item
            // Applies the binding at once, so the fields set by hand below are not overwritten by
            // a later binding pass.
            executePendingBindings()
        }
        val adapter = adapter
        with(binding){
            editInputPrice.onFocusChangeListener = ListEditorFocusListener(adapter.handler)
            // Content layout click/long-click handlers
            itemContentLayout.setOnLongClickListener {
                adapter.handler.onItemLongClick(item)
                true
            }
            itemContentLayout.setOnClickListener { adapter.handler.onItemRowClick(item) }
            // Root click handlers
            root.setOnLongClickListener {
                adapter.handler.onItemLongClick(item)
                true
            }
            root.setOnClickListener { adapter.handler.onItemRowClick(item) }

            // Bind state using binding
            checkbox.isChecked = item.checked
            // The price button shows only for a checked item that has no price yet, for example
            // checked with price 0.
            buttonInputPrice.visibility = if (item.price > 0 || !item.checked) View.GONE else View.VISIBLE
            editInputPrice.triggerView = buttonInputPrice
            editInputPrice.setParent(inputPriceLayout)
            // Throws if the host has been released or is not an Activity.
            val activity = adapter.hostRef.get()!! as Activity
            editInputPrice.viewsToHide = listOf(
                activity.findViewById<View>(R.id.fabMenu),
                activity.findViewById<View>(R.id.bottom_navigation)
            )
            // Passes this holder along with the item, so the handler can reach this row's views.
            editInputPrice.setOnActionDoneListener { adapter.handler.onItemInputDone(this@ItemViewHolder, item) }
            // Must run after checkbox.isChecked is set above, because it reads the checkbox.
            strikeCheckedText()

            // Layout params
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemView.layoutParams = lp

            // Click Listeners
            checkbox.setOnClickListener(null)
            // Kind 8 is outside RowClickListener's numbered cases, so the click goes to its
            // item-check branch with the item first and this holder second.
            checkbox.setOnClickListener(RowClickListener(item, 8, this@ItemViewHolder))
            selectionCheckbox.setOnClickListener { adapter.handler.onItemRowClick(item) }

            // Price
            itemPrice.text = QuantityFormatter.formatNumber(item.price)

            // Mode switching
            var showQuantity = true
            if (adapter.isSelectionMode()) {
                selectionCheckbox.visibility = View.VISIBLE
                checkbox.visibility = View.GONE
                buttonInputPrice.visibility = View.GONE
                dragHandle.visibility = View.GONE
                
                // Selection group margin
                selectionMargin.visibility = if (item.groupId != 0L) View.VISIBLE else View.GONE
                
                // Looks the item up with expanded set to true, so it matches entries that were
                // stored in that form.
                selectionCheckbox.isChecked = adapter.selectedItems.contains(item.copy(expanded = true))
            } else {
                // Dragging is offered only for unchecked items, when the order is not alphabetical
                // and no search text is active.
                dragHandle.visibility = if (!item.checked && adapter.sortMode != ItemViewModel.SortMode.ALPHA && adapter.searchText.isEmpty()) View.VISIBLE else View.GONE
                checkbox.visibility = View.VISIBLE
                selectionCheckbox.visibility = View.GONE
                selectionMargin.visibility = View.GONE
            }
            ImageViewUtils.setSizedIcon(itemPriceSignChecked, R.drawable.ic_coin_small, itemView.resources.getDimension(R.dimen.text_size_content_small_icon))

            // A unit that is empty or "pc" counts as plain pieces and is shown without a unit
            // label.
            when (item.measureUnit.isNotEmpty() && item.measureUnit != "pc") {
                // Compares with a small tolerance instead of ==, so 1.0 that came out of
                // arithmetic still hides the quantity.
                false -> if (abs(item.quantityReal - 1.0) < 1e-9) {
                    showQuantity = false
                } else {
                    itemQuantity.text = QuantityFormatter.formatQuantity(root.context, item.quantityReal, "")
                }

                true -> itemQuantity.text = QuantityFormatter.formatQuantity(root.context, item.quantityReal, item.measureUnit)

            }
            itemQuantitySign.visibility = if(showQuantity) View.VISIBLE else View.GONE
            itemQuantity.visibility = if(showQuantity) View.VISIBLE else View.GONE

            // The price block stays visible while either a price or a quantity is shown.
            if(item.price > 0 || showQuantity) {
                itemPriceLayout.visibility = View.VISIBLE
            }else{
                itemPriceLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Adds or clears only the strike-through bit, keeping the text's other paint flags.
     */
    fun strikeCheckedText() {
        if (binding.checkbox.isChecked) {
            binding.text.paintFlags = binding.text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.text.paintFlags = binding.text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
