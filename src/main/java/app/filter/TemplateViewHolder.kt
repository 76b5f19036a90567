/*
 * Binds a single template row. The content, row and checkbox get click actions 5 to 7, and the row
 * shows price text plus the same selection and drag-handle state as group rows. A quantity line
 * appears only when it adds information. The price layout collapses when there is neither a price
 * nor a quantity to show.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.TextRowTemplateBinding
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import app.ui.setImageResourceWithSize
import app.ui.QuantityFormatter

class TemplateViewHolder(
    val adapter: TemplateListAdapter,
    val binding: TextRowTemplateBinding
): BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        val adapter = adapter
        val item = item as TemplateEntity

        binding.item = item
        binding.executePendingBindings()

        binding.itemContentLayout.setOnClickListener(TemplateClickListener(adapter, item, 5))
        binding.root.setOnClickListener(TemplateClickListener(adapter, item, 6))

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        itemView.layoutParams = layoutParams

        binding.selectionCheckbox.setOnClickListener(TemplateClickListener(adapter, item, 7))

        binding.itemPrice.text = QuantityFormatter.formatNumber(item.price)
        if (adapter.isSelectionMode()) {
            binding.dragHandle.visibility = View.GONE
            // The selection lookup forces expanded to true on the copy, the same way group rows
            // do.
            binding.selectionCheckbox.isChecked = adapter.selectedItems.contains(item.copy(expanded = true))
        } else {
            binding.dragHandle.visibility = if (adapter.sortMode == ItemViewModel.SortMode.ALPHA || adapter.query.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.selectionCheckbox.isChecked = false
        }

        binding.itemPriceSignChecked
            .setImageResourceWithSize(R.drawable.ic_coin_small, itemView.resources.getDimension(R.dimen.text_size_content_small_icon))

        // An empty or "pc" unit with a quantity within 1e-9 of 1 hides the quantity. Example: 1.0
        // pc hides it, 2 pc shows it with no unit label, and 1 kg shows it with its unit.
        val showQuantity = if (item.measureUnit.isEmpty() || item.measureUnit == "pc") {
            if (Math.abs(item.quantityReal - 1.0) < 1e-9) {
                false
            } else {
                binding.itemQuantity.text = QuantityFormatter.formatQuantity(binding.root.context, item.quantityReal, "")
                true
            }
        } else {
            binding.itemQuantity.text = QuantityFormatter.formatQuantity(binding.root.context, item.quantityReal, item.measureUnit)
            true
        }
        if (showQuantity) {
            binding.itemQuantitySign.visibility = View.VISIBLE
            binding.itemQuantity.visibility = View.VISIBLE
        } else {
            binding.itemQuantitySign.visibility = View.GONE
            binding.itemQuantity.visibility = View.GONE
        }

        // Example: price 0 with 1 pc hides the whole layout, while price 0 with 2 pc still shows
        // it for the quantity.
        if (item.price > 0.0 || showQuantity) {
            binding.itemPriceLayout.visibility = View.VISIBLE
        } else {
            binding.itemPriceLayout.visibility = View.GONE
        }
    }
}
