/*
 * Runs the top toolbar of the list screen: five action buttons, an overflow popup menu, a two-mode
 * search view, and a switch between normal and selection layouts. Init wires the buttons and menu
 * once. onAttachedToWindow rebuilds two constraint holders and wires the search view on every
 * attach. The selection-mode methods swap two views and apply a holder to the hosting Activity, so
 * the toolbar's context must be an Activity. The search view goes back to view mode on reset and
 * whenever the toolbar becomes GONE.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.d_2
import com.google.android.material.button.MaterialButton
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.ToolbarTopBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding
import app.filter.ActionHandler
import app.input.EditorActionCallback
import app.input.SearchClickListener
import app.input.ViewEditSwitcher
import app.toolbar.callbacks.EmptyTouchListener
import app.toolbar.callbacks.MainToolbarCallback
import app.toolbar.callbacks.SelectionModeToolbar
import app.toolbar.SearchAdsHandler
import app.toolbar.callbacks.MainToolbarClickListener
import app.toolbar.callbacks.MenuCallback
import android.view.MenuInflater
import app.constraints.ConstraintSetHolder
import androidx.appcompat.widget.PopupMenu
import search.SearchToolbar

class TopMainToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, R.attr.toolbarStyle), SelectionModeToolbar, SearchToolbar {

    @JvmField
    val binding = ToolbarTopBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The popup is anchored to the inflated root at START gravity, and its menu is filled in init.
     */
    val popupMenu = PopupMenu(context, binding.root, Gravity.START)
    /**
     * Pauses the bottom toolbar's ads while the search field is open.
     */
    val searchStateHandler = SearchAdsHandler()
    /**
     * Both holders are built with the same argument. Their id sets are only filled in
     * onAttachedToWindow.
     */
    private val normalConstraints = ConstraintSetHolder(19)
    private val selectionConstraints = ConstraintSetHolder(19)

    init {
        with(binding) {
            // All five buttons share one listener class and are told apart only by the index
            // passed with the toolbar, 0 to 4.
            buttonShareList.setOnClickListener(MainToolbarClickListener(this@TopMainToolbar, 0))
            buttonMore.setOnClickListener(MainToolbarClickListener(this@TopMainToolbar, 1))
            buttonSort.setOnClickListener(MainToolbarClickListener(this@TopMainToolbar, 2))
            buttonDeleteList.setOnClickListener(MainToolbarClickListener(this@TopMainToolbar, 3))
            buttonStopSharing.setOnClickListener(MainToolbarClickListener(this@TopMainToolbar, 4))
        }

        MenuInflater(context).apply {
                inflate(R.menu.menu_list, popupMenu.menu)
                // The lookup runs after inflate so that it finds the item. The safe call leaves
                // the menu as it is if the item is missing.
                popupMenu.menu.findItem(R.id.list_menu_export_csv)?.apply {
                    // CSV export is shown only on API 29 and above. On lower levels the item stays
                    // in the menu but is hidden.
                    isVisible = Build.VERSION.SDK_INT >= 29
                }
            }
        popupMenu.setOnMenuItemClickListener(MenuCallback(context))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        normalConstraints.apply {
            // Clearing first makes every attach rebuild the id set from scratch instead of adding
            // to the ids from an earlier attach.
            clear()
            addId(R.id.selection_mode_margin)
            addId(R.id.button_more)
            addId(R.id.button_stop_sharing)
        }
        selectionConstraints.apply {
            // The selection set tracks stop sharing, share and delete. Only button_stop_sharing is
            // in both sets.
            clear()
            addId(R.id.button_stop_sharing)
            addId(R.id.button_share_list)
            addId(R.id.button_delete_list)
        }
        with(binding) {
            // The search callbacks are created again on each attach. searchAction is used only by
            // the edit field's editor-action listener.
            val searchAction = d_2(28, this@TopMainToolbar)
            val searchListener = MainToolbarCallback(this@TopMainToolbar, 0)
            // Wire the close, editor-action and search buttons of the search view's two modes
            (searchView.editBinding as ToolbarTopSearchComponentEditBinding).buttonClose
                .setOnClickListener(SearchClickListener(searchView, 0))
            (searchView.editBinding as ToolbarTopSearchComponentEditBinding).editSearch
                .setOnEditorActionListener(EditorActionCallback(4, searchAction))
            (searchView.viewBinding as ToolbarTopSearchComponentViewBinding).buttonSearch
                .setOnClickListener(SearchClickListener(searchView, 1))
            // Edit-mode changes go to callback index 0, while the text watcher gets a separate
            // callback with index 1.
            searchView.editModeListener = searchListener
            searchView.setOnFocusChangeHandler(ActionHandler(13))
            searchView.setupTextWatcher(MainToolbarCallback(this@TopMainToolbar, 1))
        }
        setOnTouchListener(EmptyTouchListener(2))
    }

    override fun exitSelectionMode() {
        with(binding) {
            buttonMore.visibility = VISIBLE
            selectionModeMargin.visibility = GONE
        }
        // Leaving selection mode applies the normal set in one call, whereas entering it calls
        // prepare and then restore on the selection set.
        normalConstraints.applyToActivity(context as Activity)
    }

    override fun enterSelectionMode() {
        with(binding) {
            selectionModeMargin.visibility = VISIBLE
            buttonMore.visibility = GONE
        }
        selectionConstraints.apply {
            // Both calls cast context to Activity, so a non-Activity context throws here.
            prepare(context as Activity)
            restore(context as Activity)
        }
    }

    /** Called by SelectionToolbarController around selection mode: the search field closes. */
    override fun reset() {
        ViewEditSwitcher.enterViewMode(binding.searchView)
    }

    val expandAllButton: MaterialButton
        get() = binding.buttonExpandAll

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE closes the search field. INVISIBLE leaves it in whatever mode it was in.
        if (visibility == GONE)
            ViewEditSwitcher.enterViewMode(binding.searchView)
    }
}
