package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.input.SearchClickListener
import app.input.ViewEditSwitcher
import search.SearchToolbar
import app.toolbar.SearchAdsHandler
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding
import com.misarel.shoppinglist.databinding.ToolbarTopTemplatesBinding

/**
 * Top toolbar of the templates and trash screens (the templates toolbar layout): search, sort,
 * clear and expand-all. Each screen's subclass hands in its own search callback.
 */
abstract class TopSearchListToolbar(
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
            searchView.editModeListener = searchCallback(0)
            searchView.setupTextWatcher(searchCallback(1))
        }
    }

    /** Mode 0 reacts to the search field's focus, mode 1 filters by its text. */
    abstract fun searchCallback(mode: Int): (Any?) -> Unit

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
