package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.input.InputCallbacks
import app.input.InputItemClickListener
import app.input.ItemInputView
import app.input.KeyboardUtils
import app.input.ViewEditSwitcher
import com.misarel.shoppinglist.databinding.InputLayoutItemComponentBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameViewBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutTagEditBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemEntity
import kotlin.math.abs

/**
 * Input panel for one item: name with barcode, unit price, total price, quantity with unit and the
 * high-priority tag. InputModeController wires the field handlers to the on*Changed/on*Done
 * methods; a done action hands the entry to onInsertHandler.
 */
class InputLayoutItem(context: Context, attrs: AttributeSet?) : ItemInputView(context, attrs, 0) {

    /**
     * Inflated with attachToRoot true, so the component layout becomes a child of this view.
     */
    @JvmField
    val binding: InputLayoutItemComponentBinding =
        InputLayoutItemComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /** The create-template button is offered only while this is set (not while editing). */
    var dotButtonEnabled = true

    override val nameEditText: EditText
        get() = binding.itemName.editText

    /**
     * Fills the panel from [item]. With [applyChecked] the stored values are shown for editing;
     * otherwise the fields stay as onShown left them and the title shows the new item's number.
     */
    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        this.item = item as ItemEntity
        setEditMode(applyChecked)
        dotButtonEnabled = !applyChecked
        if (applyChecked) {
            binding.itemName.name = item.text
            binding.itemName.editText.setSelection(item.text.length)
            binding.itemName.barcode = item.barcode
            binding.itemQuantity.setQuantity(item.quantityReal)
            binding.itemQuantity.setMeasureUnit(item.measureUnit)
            // The stored price is the total; the unit price is derived from it.
            binding.itemTotalPrice.price = item.price
            binding.itemPrice.price = if (item.quantityReal > 0.0) item.price / item.quantityReal else item.price
            binding.itemTag.setHighPriority(item.highPriority)
            binding.layoutTitle.text = item.text
            binding.buttonDeleteItem.visibility = View.VISIBLE
        } else {
            binding.buttonDeleteItem.visibility = View.GONE
            bindTitle(binding.layoutTitle)
        }
        binding.contentFrameDictionaryItem.visibility = View.GONE
        refreshState()
        showOverlay()
        hideTopBars()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)
    }

    override fun isEditModeActive(): Boolean = editMode

    /** Clears every field, so values of the previous entry do not carry over. */
    override fun onShown() {
        binding.itemQuantity.resetQuantity()
        binding.itemQuantity.refreshUnitSelection()
        ViewEditSwitcher.enterViewMode(binding.itemQuantity)
        binding.itemPrice.price = 0.0
        binding.itemTotalPrice.price = 0.0
        ViewEditSwitcher.enterViewMode(binding.itemPrice)
        ViewEditSwitcher.enterViewMode(binding.itemTotalPrice)
        binding.itemTag.setHighPriority(false)
        binding.itemName.name = ""
        binding.itemName.barcode = ""
        ViewEditSwitcher.enterEditMode(binding.itemName)
        binding.buttonCreateTemplate.visibility = View.GONE
    }

    override fun hide() {
        visibility = GONE
        KeyboardUtils.hideKeyboard(this)
    }

    /** The done buttons show only while the name is not blank. */
    fun refreshState() {
        val visibility = if (binding.itemName.name.isBlank()) View.GONE else View.VISIBLE
        (binding.itemName.editBinding as InputSubLayoutBarcodeNameEditBinding).buttonNewItemDone.visibility = visibility
        (binding.itemName.viewBinding as InputSubLayoutBarcodeNameViewBinding).buttonNewItemDone.visibility = visibility
    }

    /** Total = unit price x quantity, unless the total is being typed or already matches. */
    fun refreshControls() {
        val totalPrice = binding.itemPrice.price * binding.itemQuantity.currentOrDefaultQuantity()
        if (!binding.itemTotalPrice.hasFocus() && abs(binding.itemTotalPrice.price - totalPrice) > 0.001) {
            binding.itemTotalPrice.price = totalPrice
        }
    }

    /** Unit price = total / quantity, unless the unit price is being typed or already matches. */
    fun refreshPrices() {
        val unitPrice = binding.itemTotalPrice.price / binding.itemQuantity.currentOrDefaultQuantity()
        if (!binding.itemPrice.hasFocus() && abs(binding.itemPrice.price - unitPrice) > 0.001) {
            binding.itemPrice.price = unitPrice
        }
    }

    /** Also filters the dictionary chips for the typed name (InputCallbacks kind 3). */
    fun onNameTextChanged() {
        refreshState()
        InputCallbacks(3, this).invoke(binding.itemName.editText.text)
    }

    fun onPriceChanged() = refreshControls()

    fun onQuantityChanged() = refreshControls()

    fun onTotalPriceChanged() = refreshPrices()

    fun onNameDone() = saveItem()

    fun onPriceDone() = saveItem()

    fun onTotalPriceDone() = saveItem()

    fun onQuantityDone() = saveItem()

    fun onCloseClick() = InputItemClickListener(1, this).onClick(binding.buttonClose)

    fun onCreateTemplateClick() = InputItemClickListener(2, this).onClick(binding.buttonCreateTemplate)

    /**
     * Hands the entered values to onInsertHandler as a copy of [item] (a new item keeps its list
     * and group). An edited item closes the panel; a new one clears it for the next entry.
     */
    fun saveItem() {
        val name = binding.itemName.editText.text.toString().trim()
        if (name.isEmpty()) return
        val highPriority =
            (binding.itemTag.editBinding as InputSubLayoutTagEditBinding).checkboxHighPriority.isChecked
        val entity = item.copy(
            text = name,
            barcode = binding.itemName.barcode,
            price = binding.itemTotalPrice.price,
            quantityReal = binding.itemQuantity.currentOrDefaultQuantity(),
            measureUnit = binding.itemQuantity.measureUnit,
            highPriority = highPriority
        )
        onInsertHandler(entity)
        if (editMode) {
            onShowOrHideHandler(false)
        } else {
            onShown()
            bindTitle(binding.layoutTitle)
        }
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
