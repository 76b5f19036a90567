package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.input.InputLayoutBase
import app.input.InsertCheckedItemCoroutine
import app.input.KeyboardUtils
import app.input.ViewEditSwitcher
import com.misarel.shoppinglist.databinding.InputLayoutExpenseBinding
import com.misarel.shoppinglist.db.InputEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Input panel of the expenses screen: name with barcode, list, unit price, total price and
 * quantity. [refresh] stores the entry as a checked (bought) item of the chosen list.
 */
class InputLayoutExpense(context: Context, attrs: AttributeSet?) : InputLayoutBase(context, attrs, 0) {

    @JvmField
    val binding: InputLayoutExpenseBinding =
        InputLayoutExpenseBinding.inflate(LayoutInflater.from(context), this, true)

    override val nameEditText: EditText
        get() = binding.itemName.editText

    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        setEditMode(applyChecked)
        onShown()
        binding.contentFrameDictionaryItem.visibility = View.GONE
        showOverlay()
        hideTopBars()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)
    }

    override fun isEditModeActive(): Boolean = false

    /** Clears every field, so values of the previous expense do not carry over. */
    override fun onShown() {
        binding.itemQuantity.resetQuantity()
        binding.itemQuantity.refreshUnitSelection()
        ViewEditSwitcher.enterViewMode(binding.itemQuantity)
        binding.itemPrice.price = 0.0
        binding.itemTotalPrice.price = 0.0
        binding.itemName.name = ""
        binding.itemName.barcode = ""
        ViewEditSwitcher.enterEditMode(binding.itemName)
    }

    override fun hide() {
        visibility = GONE
        KeyboardUtils.hideKeyboard(this)
        topAppBarView.visibility = View.VISIBLE
        topToolbarView?.visibility = View.VISIBLE
        bottomNavigationView.visibility = View.VISIBLE
    }

    /** Shows the panel over the screen for a new expense, with the top bars hidden. */
    fun show() {
        showOverlay()
        hideTopBars()
    }

    /** The list the expense is stored in. */
    fun getListSelectView(): ListSelectView = binding.listSelect

    /** Total = unit price x quantity, unless the total is being typed or already matches. */
    fun update() {
        val totalPrice = binding.itemPrice.price * binding.itemQuantity.currentOrDefaultQuantity()
        if (!binding.itemTotalPrice.hasFocus() && abs(binding.itemTotalPrice.price - totalPrice) > 0.001) {
            binding.itemTotalPrice.price = totalPrice
        }
    }

    /**
     * Stores the entry as a checked item of the selected list; a blank name stores nothing.
     * InsertCheckedItemAction then reports the new id and clears the panel.
     */
    fun refresh() {
        val name = binding.itemName.editText.text.toString()
        if (name.isBlank()) return
        val list = binding.listSelect.selectedList
        CoroutineScope(Dispatchers.IO).launch(
            block = InsertCheckedItemCoroutine(
                this@InputLayoutExpense,
                name,
                list,
                list.name,
                binding.itemTotalPrice.price,
                binding.itemQuantity.currentOrDefaultQuantity(),
                binding.itemQuantity.measureUnit,
                binding.itemName.barcode
            )
        )
    }

    companion object {
        const val STATE_NONE = 0
    }
}
