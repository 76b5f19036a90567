/*
 * Builds the folder-template panel in bindItem and clears its name in onShown. On the name's done
 * action it starts the store on an IO coroutine and closes the panel without waiting for it.
 * Unlike the item panels' hide, this hide also sets the top app bar and toolbar visible again.
 */
package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.input.InputLayoutBase
import app.input.InsertTemplateCoroutine
import app.input.KeyboardUtils
import app.input.ViewEditSwitcher
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutGroupTemplateBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.TemplateEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Input panel for a template folder on the templates screen: name and colour. [onNameDone] stores
 * the folder template (InsertTemplateCoroutine) and closes the panel.
 */
class InputLayoutGroupTemplate(context: Context, attrs: AttributeSet?) : InputLayoutBase(context, attrs, 0) {

    @JvmField
    val binding: InputLayoutGroupTemplateBinding =
        InputLayoutGroupTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    private val colors = arrayListOf(
        R.color.list_color_1, R.color.list_color_2, R.color.list_color_3,
        R.color.list_color_4, R.color.list_color_5, R.color.list_color_6
    )

    override val nameEditText: EditText
        get() = binding.itemName.editText

    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        setEditMode(applyChecked)
        // Safe cast: any other entity gives null, so the colour falls back to list_color_4 and the
        // name stays as onShown left it.
        val template = item as? TemplateEntity
        // A stored colour of 0 counts as unset and selects list_color_4.
        binding.colorPanel.setColors(
            selectedColor = template?.color?.takeIf { it != 0 } ?: context.getColor(R.color.list_color_4),
            items = colors
        )
        if (applyChecked && template != null) {
            binding.itemName.setName(template.text)
            binding.itemName.editText.setSelection(template.text.length)
        }
        // The delete button and the title are the same with or without applyChecked.
        binding.buttonDeleteItem.visibility = View.GONE
        binding.contentFrameDictionaryGroup.visibility = View.GONE
        binding.layoutTitle.text = context.getString(R.string.new_template_group)
        binding.itemName.updateDoneButtonVisibility()
        showOverlay()
        hideTopBars()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)
    }

    /**
     * Always false, whatever setEditMode was given.
     */
    override fun isEditModeActive(): Boolean = false

    override fun onShown() {
        binding.itemName.setName("")
        ViewEditSwitcher.enterEditMode(binding.itemName)
    }

    override fun hide() {
        visibility = GONE
        KeyboardUtils.hideKeyboard(this)
        topAppBarView.visibility = View.VISIBLE
        topToolbarView?.visibility = View.VISIBLE
    }

    /** A blank name stores nothing; otherwise the folder template is stored and the panel closes. */
    fun onNameDone() {
        // The name is trimmed first, so a name of only spaces returns here without storing
        // anything or closing the panel.
        val name = binding.itemName.editText.text.toString().trim()
        if (name.isEmpty()) return
        // The name and selectedColor are read here on the calling thread, when
        // InsertTemplateCoroutine is built; only its block runs on IO.
        CoroutineScope(Dispatchers.IO).launch(
            block = InsertTemplateCoroutine(this, name, binding.colorPanel.selectedColor)
        )
        // The panel closes at once, while the insert may still be running.
        hide()
        onShowOrHideHandler(false)
    }
}
