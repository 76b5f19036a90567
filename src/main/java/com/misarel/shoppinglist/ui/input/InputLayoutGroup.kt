package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.input.InputGroupClickListener
import app.input.ItemInputView
import app.input.KeyboardUtils
import app.input.ViewEditSwitcher
import app.text.search.ActionTask
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutGroupComponentBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameEditBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutNameViewBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemEntity

/**
 * Input panel for a folder (an item of type 1): name, colour and the high-priority tag. The name's
 * done action builds the folder entity (ActionTask kind 9) and hands it to onInsertHandler.
 */
class InputLayoutGroup(context: Context, attrs: AttributeSet?) : ItemInputView(context, attrs, 0) {

    /**
     * Inflated with attachToRoot true, so the component layout becomes a child of this view.
     */
    @JvmField
    val binding: InputLayoutGroupComponentBinding =
        InputLayoutGroupComponentBinding.inflate(LayoutInflater.from(context), this, true)

    private val colors = arrayListOf(
        R.color.list_color_1, R.color.list_color_2, R.color.list_color_3,
        R.color.list_color_4, R.color.list_color_5, R.color.list_color_6
    )

    override val nameEditText: EditText
        get() = binding.itemName.editText

    /**
     * Fills the panel from [item]: with [applyChecked] the folder's name, colour and tag are shown
     * for editing; otherwise the title shows the new folder's number.
     */
    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        this.item = item as ItemEntity
        setEditMode(applyChecked)
        binding.colorPanel.setColors(
            selectedColor = if (item.color != 0) item.color else context.getColor(R.color.list_color_4),
            items = colors
        )
        if (applyChecked) {
            binding.itemName.setName(item.text)
            binding.itemName.editText.setSelection(item.text.length)
            binding.itemTag.setHighPriority(item.highPriority)
            binding.layoutTitle.text = item.text
            binding.buttonDeleteItem.visibility = View.VISIBLE
        } else {
            binding.buttonDeleteItem.visibility = View.GONE
            bindTitle(binding.layoutTitle)
        }
        binding.contentFrameDictionaryGroup.visibility = View.GONE
        binding.itemName.updateDoneButtonVisibility()
        showOverlay()
        hideTopBars()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)
    }

    override fun isEditModeActive(): Boolean = editMode

    /** Clears the fields, so values of the previous folder do not carry over. */
    override fun onShown() {
        binding.itemName.setName("")
        binding.itemTag.setHighPriority(false)
        ViewEditSwitcher.enterEditMode(binding.itemName)
    }

    override fun hide() {
        visibility = GONE
        KeyboardUtils.hideKeyboard(this)
    }

    fun onNameTextChanged() = binding.itemName.updateDoneButtonVisibility()

    /** A blank name saves nothing; otherwise the folder is inserted and the panel closes. */
    fun onNameDone() {
        val name = binding.itemName.editText.text.toString()
        if (name.isBlank()) return
        ActionTask(this, 9, name).invoke()
        onShowOrHideHandler(false)
    }

    fun onCloseClick() = InputGroupClickListener(1, this).onClick(binding.buttonClose)

    companion object {
        @JvmField
        val initMarker = 0
    }
}
