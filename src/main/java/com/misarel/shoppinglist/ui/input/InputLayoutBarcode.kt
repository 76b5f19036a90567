package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.fragments.InputDictionaryFragment
import app.input.InputLayoutBase
import app.input.KeyboardUtils
import app.input.BarcodeClickListener
import app.input.SaveProductBarcodeAction
import app.input.ViewEditSwitcher
import views.KeyboardVisibilityObserver
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutBarcodeBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Input panel of the barcodes screen: a product name for a scanned barcode. [saveBarcode] stores
 * the pairing (SaveProductBarcodeAction), which then calls [updateProductBarcodeList]; the delete
 * button removes it (BarcodeClickListener index 0).
 */
class InputLayoutBarcode(context: Context, attrs: AttributeSet?) : InputLayoutBase(context, attrs, 0) {

    @JvmField
    val binding: InputLayoutBarcodeBinding =
        InputLayoutBarcodeBinding.inflate(LayoutInflater.from(context), this, true)

    override val nameEditText: EditText
        get() = binding.itemName.editText

    /**
     * Wires the panel to its host screen and puts the dictionary fragment into its frame.
     */
    fun setup(
        fabViews: List<View>,
        topAppBarView: View,
        topToolbarView: View,
        bottomNavigationView: View,
        fragmentManager: FragmentManager,
        onShowOrHideHandler: (Boolean) -> Unit,
        onInsertHandler: (ItemEntity) -> Unit,
        onAfterInsertHandler: Function1<*, *>
    ) {
        this.fabViews = fabViews
        this.topAppBarView = topAppBarView
        this.topToolbarView = topToolbarView
        this.bottomNavigationView = bottomNavigationView
        this.onShowOrHideHandler = onShowOrHideHandler
        this.onInsertHandler = onInsertHandler
        setOnAfterInsertHandler(onAfterInsertHandler)
        setDictionaryInputFragment(InputDictionaryFragment())
        fragmentManager.beginTransaction()
            .replace(R.id.content_frame_dictionary_item, dictionaryInputFragment)
            .commit()
    }

    /** A ProductBarcodeEntity fills the name and barcode; with [applyChecked] it is being edited. */
    override fun bindItem(item: InputEntity, applyChecked: Boolean) {
        // Any earlier keyboard observer (the search field's) is dropped first, or showOverlay keeps the panel hidden.
        KeyboardVisibilityObserver.unregister()
        setEditMode(applyChecked)
        val product = item as? ProductBarcodeEntity
        binding.itemName.barcode = product?.barcode ?: ""
        binding.itemName.name = product?.productName ?: ""
        binding.itemName.editText.setSelection(binding.itemName.editText.length())
        binding.buttonDeleteItem.visibility = if (applyChecked) View.VISIBLE else View.GONE
        binding.contentFrameDictionaryItem.visibility = View.GONE
        ViewEditSwitcher.enterEditMode(binding.itemName)
        showOverlay()
        hideTopBars()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)
    }

    override fun isEditModeActive(): Boolean = editMode

    override fun onShown() {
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

    init {
        binding.buttonDeleteItem.setOnClickListener(BarcodeClickListener(this, 0))
    }

    /** Stores the name for the shown barcode (SaveProductBarcodeAction); a blank name stores nothing. */
    fun saveBarcode() {
        val name = binding.itemName.editText.text.toString().trim()
        val code = binding.itemName.barcode
        if (name.isEmpty() || code.isEmpty()) return
        CoroutineScope(Dispatchers.IO).launch { SaveProductBarcodeAction(this@InputLayoutBarcode, name, code).execute() }
    }

    /** After a save: the barcodes list follows the database; the panel clears and closes. */
    fun updateProductBarcodeList() {
        onShown()
        hide()
        onShowOrHideHandler(false)
    }

    companion object {
        const val NONE = 0
    }
}
