package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.input.SearchClickListener
import app.input.ViewEditSwitcher
import search.SearchToolbar
import app.toolbar.SearchAdsHandler
import app.toolbar.callbacks.TopTemplatesToolbarCallback
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding
import com.misarel.shoppinglist.databinding.ToolbarTopTemplatesBinding

/**
 * The templates screen's top toolbar: search, sort, clear and expand-all.
 */
class TopTemplatesToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, R.attr.toolbarStyle), SearchToolbar {

    @JvmField
    val binding = ToolbarTopTemplatesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Pauses the bottom toolbar's ads while the search field is open.
     */
    val adsViewModel = SearchAdsHandler()

    init {
        with(binding) {
            (searchView.editBinding as ToolbarTopSearchComponentEditBinding).buttonClose
                .setOnClickListener(SearchClickListener(searchView, 0))
            (searchView.viewBinding as ToolbarTopSearchComponentViewBinding).buttonSearch
                .setOnClickListener(SearchClickListener(searchView, 1))
            searchView.editModeListener = TopTemplatesToolbarCallback(this@TopTemplatesToolbar, 0)
            searchView.setupTextWatcher(TopTemplatesToolbarCallback(this@TopTemplatesToolbar, 1))
        }
    }

    /** Called by SelectionToolbarController around selection mode: the search field closes. */
    override fun reset() {
        ViewEditSwitcher.enterViewMode(binding.searchView)
    }

    fun getExpandAllButton(): MaterialButton = binding.buttonExpandAll

    fun setSortButtonHandler(handler: () -> Unit) {
        binding.buttonSort.setOnClickListener { handler() }
    }

    fun setClearButtonHandler(handler: () -> Unit) {
        binding.buttonClear.setOnClickListener { handler() }
    }
}
