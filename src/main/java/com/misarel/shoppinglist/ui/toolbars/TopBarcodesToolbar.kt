/*
 * Inflates the barcodes top-bar layout and, in init, wires the search field's close and search
 * buttons, its edit-mode and text callbacks, and the sort button. The sort button reaches
 * sortButtonHandler through ClickDispatcher kind 16, so the handler can be replaced at any time
 * after construction.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.input.SearchClickListener
import app.toolbar.SearchAdsHandler
import app.toolbar.callbacks.BarcodesToolbarCallback
import app.ui.listeners.ClickDispatcher
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ToolbarTopBarcodesBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding

/**
 * The barcodes screen's top toolbar: search and sort.
 */
class TopBarcodesToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, R.attr.toolbarStyle) {

    @JvmField
    val binding = ToolbarTopBarcodesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created per toolbar; this class never calls it itself.
     */
    val searchStateHandler = SearchAdsHandler()

    /**
     * Run by the sort button (through ClickDispatcher, whose kinds above 15 call it).
     */
    @JvmField
    var sortButtonHandler: () -> Unit = {}

    init {
        with(binding) {
            (searchView.editBinding as ToolbarTopSearchComponentEditBinding).buttonClose
                .setOnClickListener(SearchClickListener(searchView, 0))
            (searchView.viewBinding as ToolbarTopSearchComponentViewBinding).buttonSearch
                .setOnClickListener(SearchClickListener(searchView, 1))
            // Callback kind 0 receives the search field's edit-mode changes, and kind 1 its text
            // changes.
            searchView.editModeListener = BarcodesToolbarCallback(this@TopBarcodesToolbar, 0)
            searchView.setupTextWatcher(BarcodesToolbarCallback(this@TopBarcodesToolbar, 1))
            buttonSort.setOnClickListener(ClickDispatcher(16, this@TopBarcodesToolbar))
        }
    }

    /**
     * Same as assigning sortButtonHandler directly; until one is set, the default empty lambda
     * makes a sort tap do nothing.
     */
    fun setSortButtonHandler(handler: () -> Unit) {
        sortButtonHandler = handler
    }
}
