/*
 * Binds trash-list rows in two layouts chosen by constructor, a group row and an item row. Each
 * constructor stores the adapter and binding and fixes viewType, which bind later uses to cast the
 * binding back to its concrete type, so that pairing must hold. Both layouts attach
 * TrashClickListener instances with distinct codes, reflect selection through the item's
 * expanded-form copy, and read list names from adapter.placeholderItems, which loadTrash sets
 * before it sorts and redisplays the items.
 */
package app.filter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.TextRowTrashGroupBinding
import com.misarel.shoppinglist.databinding.TextRowTrashItemBinding
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import kotlin.math.abs
import app.ui.ImageViewUtils
import app.ui.QuantityFormatter
import androidx.appcompat.content.res.AppCompatResources

class TrashViewHolder : BaseViewHolder {
    /**
     * 0 for the group layout and 1 for the item layout, set once by the matching constructor.
     */
    val viewType: Int
    val adapter: TrashAdapter
    /**
     * Kept as the common supertype; bind casts it back according to viewType.
     */
    val binding: ViewDataBinding

    constructor(adapter: TrashAdapter, binding: TextRowTrashGroupBinding) : super(
        binding.getRoot()
    ) {
        viewType = 0
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: TrashAdapter, binding: TextRowTrashItemBinding) : super(binding.getRoot()) {
        viewType = 1
        this.adapter = adapter
        this.binding = binding
    }

    override fun bind(data: Any?) {
        val itemView = this.itemView

        // capture as locals
        val adapter = this.adapter

        // Any viewType other than 0 takes the item branch.
        when (viewType) {
            0 -> run {
                val binding = binding as TextRowTrashGroupBinding
                val item = data as ItemEntity
                binding.setItem(item)
                binding.executePendingBindings()
                val itemContentLayout = binding.itemContentLayout

                // capture as locals
                val selectedItems = adapter.selectedItems

                itemContentLayout.setOnClickListener(
                    TrashClickListener(
                        adapter,
                        item,
                        0
                    )
                )
                binding.getRoot().setOnClickListener(
                    TrashClickListener(
                        adapter,
                        item,
                        1
                    )
                )
                itemView.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                binding.selectionCheckbox.setOnClickListener(
                    TrashClickListener(
                        adapter,
                        item,
                        2
                    )
                )
                // selected items are compared in their expanded form
                if (adapter.isSelectionMode()) {
                    binding.selectionCheckbox
                        .setChecked(selectedItems.contains(item.copy(expanded = true)))
                } else {
                    // Outside selection mode the checkbox is cleared, so a recycled row never
                    // shows a stale tick.
                    binding.selectionCheckbox.setChecked(false)
                }
                // Deleted groups show the selection checkbox; a group that is not deleted gets the
                // collapse icon and an INVISIBLE checkbox, which still keeps its space in the
                // layout.
                if (item.deleted) {
                    binding.selectionCheckbox.setVisibility(View.VISIBLE)
                } else {
                    binding.buttonFolderExpand.setIcon(
                        AppCompatResources.getDrawable(
                            binding.getRoot().getContext(),
                            R.drawable.ic_folder_collapse
                        )
                    )
                    binding.selectionCheckbox.setVisibility(View.INVISIBLE)
                }
                binding.buttonFolderExpand.setEnabled(!adapter.isSelectionMode() || !selectedItems.contains(item.copy(expanded = true)))
                // In selection mode the button is also disabled when allChildrenInList accepts
                // this group's children from visibleItems in expanded form; ANDing with the
                // previous state means either condition disables it.
                binding.buttonFolderExpand.setEnabled(
                    binding.buttonFolderExpand.isEnabled()
                            && !(adapter.isSelectionMode() && adapter.allChildrenInList(
                        adapter.visibleItems.filter { i -> i.groupId == item.id }.map { i -> i.copy(expanded = true) })
                            )
                )
                binding.buttonFolderExpand.setOnClickListener(
                    TrashClickListener(adapter, item, 3)
                )

                val id = item.id
                // Counts every child in allItems whose groupId equals this item's id, with no
                // deleted or checked filter; a count of 0 hides the badge.
                val count = adapter.allItems.filter { entity -> entity.groupId == id }.size

                if (count > 0) {
                    binding.uncheckedCount
                        .setText(
                            QuantityFormatter.formatInteger(count)
                        )
                    binding.uncheckedCount.setVisibility(View.VISIBLE)
                } else {
                    binding.uncheckedCount.setVisibility(View.GONE)
                }
                val textList = binding.textList
                // first throws NoSuchElementException if placeholderItems holds no list with this
                // listId, so every group row must belong to a loaded list.
                textList.setText(
                    adapter.placeholderItems.first { i: ListEntity -> i.id == item.listId }.name
                )
            }

            else -> run {
                val binding = binding as TextRowTrashItemBinding
                val item = data as ItemEntity
                binding.setItem(item)
                binding.executePendingBindings()
                // Codes 4, 5 and 6 set the item-row listeners apart from the group-row codes 0 to
                // 3.
                binding.itemContentLayout.setOnClickListener(
                    TrashClickListener(
                        adapter,
                        item,
                        4
                    )
                )
                binding.getRoot().setOnClickListener(
                    TrashClickListener(
                        adapter,
                        item,
                        5
                    )
                )
                itemView.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                binding.selectionCheckbox
                    .setOnClickListener(
                        TrashClickListener(
                            adapter,
                            item,
                            6
                        )
                    )
                // The price is read once and used both for its text and for the price-block
                // visibility check below.
                val price = item.price
                binding.itemPrice
                    .setText(
                        QuantityFormatter.formatNumber(price)
                    )
                if (adapter.isSelectionMode()) {
                    binding.selectionCheckbox
                        .setChecked(adapter.selectedItems.contains(item.copy(expanded = true)))
                } else {
                    binding.selectionCheckbox.setChecked(false)
                }
                ImageViewUtils.setSizedIcon(
                    binding.itemPriceSignChecked,
                    R.drawable.ic_coin_small,
                    itemView.getResources()
                        .getDimension(R.dimen.text_size_content_small_icon)
                )
                var showQuantity = true
                // With no unit or "pc", a quantity within 1e-9 of 1 is hidden, so 1.0 pc shows
                // nothing, and any other amount is formatted with an empty unit, so 3 pc shows
                // only the number; every other unit is shown with its unit.
                if (item.measureUnit.isEmpty() || item.measureUnit == "pc") {
                    if (abs(item.quantityReal - 1.0) < 1e-9) {
                        showQuantity = false
                    } else {
                        binding.itemQuantity
                            .setText(
                                QuantityFormatter.formatQuantity(
                                    binding.getRoot().getContext(),
                                    item.quantityReal,
                                    ""
                                )
                            )
                    }
                } else {
                    binding.itemQuantity
                        .setText(
                            QuantityFormatter.formatQuantity(
                                binding.getRoot().getContext(),
                                item.quantityReal,
                                item.measureUnit
                            )
                        )
                }
                if (showQuantity) {
                    binding.itemQuantitySign.setVisibility(View.VISIBLE)
                    binding.itemQuantity.setVisibility(View.VISIBLE)
                } else {
                    binding.itemQuantitySign.setVisibility(View.GONE)
                    binding.itemQuantity.setVisibility(View.GONE)
                }
                // The price block disappears only when the price is not positive and the quantity
                // is hidden, for example price 0 and 1 pc.
                if (price > 0.0 || showQuantity) {
                    binding.itemPriceLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.itemPriceLayout.setVisibility(View.GONE)
                }
                // The list name is set only for top-level items (groupId 0); grouped items don't
                // set it here, and as in the group row, first throws if no list matches.
                if (item.groupId == 0L) {
                    binding.textList
                        .setText(
                            adapter.placeholderItems
                                .first { i: ListEntity -> i.id == item.listId }.name
                        )
                }
            }
        }
    }
}
