/*
 * Inflates the expenses top-bar layout and, in init, wires the search field. The close and search
 * buttons go to SearchClickListener kinds 0 and 1, and ExpensesToolbarCallback kinds 0 and 1 take
 * its edit-mode and text changes. The list filter is not wired here; callers reach it through
 * getListSelectView.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.input.SearchClickListener
import app.toolbar.SearchAdsHandler
import app.toolbar.callbacks.ExpensesToolbarCallback
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ToolbarTopExpensesBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding
import com.misarel.shoppinglist.ui.input.ListSelectView

/**
 * The expenses screen's top toolbar: search and the list filter.
 */
class TopExpensesToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, R.attr.toolbarStyle) {

    @JvmField
    val binding = ToolbarTopExpensesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Held for callers; nothing in this class uses it.
     */
    val searchStateHandler = SearchAdsHandler()

    init {
        with(binding) {
            (searchView.editBinding as ToolbarTopSearchComponentEditBinding).buttonClose
                .setOnClickListener(SearchClickListener(searchView, 0))
            (searchView.viewBinding as ToolbarTopSearchComponentViewBinding).buttonSearch
                .setOnClickListener(SearchClickListener(searchView, 1))
            searchView.editModeListener = ExpensesToolbarCallback(this@TopExpensesToolbar, 0)
            searchView.setupTextWatcher(ExpensesToolbarCallback(this@TopExpensesToolbar, 1))
        }
    }

    /**
     * Returns the same listSelect view from the binding on every call.
     */
    fun getListSelectView(): ListSelectView = binding.listSelect
}
