package com.misarel.shoppinglist.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.Filterable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.billing.NegativeClickListener
import app.sync.DialogActionHandler
import app.ui.SelectListDialog
import app.ui.layout.ActionHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R
import app.filter.ListHolder
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.fragments.TemplatesFragment
import java.lang.ref.WeakReference

/** Templates (TemplatesFragment). */
class TemplatesActivity : ContentActivity(), SelectionToolbarOwner, Toolbar.OnMenuItemClickListener {
    @JvmField var selectionController: SelectionToolbarController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The list adapter takes the controller when the fragment builds it.
        selectionController = SelectionToolbarController(this)
        super.onCreate(savedInstanceState)
        supportFragmentManager.fragments.filterIsInstance<TemplatesFragment>().firstOrNull()
            ?.let { templatesFragmentRef = WeakReference(it) }
    }

    /** The selection toolbar is set up once the fragment's top toolbar is in the window. */
    override fun onStart() {
        super.onStart()
        if (selectionController?.selectionToolbar == null) {
            selectionController?.setup(this, R.menu.menu_templates_selection, this)
        }
    }

    /** The selection menu: copy the selected templates into a list, or delete them after a confirmation. */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_copy) {
            val listDialog = SelectListDialog(getString(R.string.copy_to))
            listDialog.selectionCallback = ActionHandler(this, 9, listDialog)
            listDialog.show(supportFragmentManager, "SelectListDialog")
            return true
        } else if (item.itemId == R.id.action_delete) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.dialog_delete_items)
                .setMessage(R.string.dialog_delete_items_ask)
                .setPositiveButton(R.string.dialog_yes, DialogActionHandler(5, this))
                .setNegativeButton(R.string.dialog_no, NegativeClickListener(15))
                .show()
            return true
        }
        return false
    }

    override fun getSelectionController(): SelectionToolbarController? = selectionController

    @JvmField var templatesFragmentRef: WeakReference<TemplatesFragment> = WeakReference(null)

    override fun createFragment(): Fragment = TemplatesFragment().also { templatesFragmentRef = WeakReference(it) }

    /** The templates list adapter; the top toolbar's search filters it. */
    val adapter: Filterable?
        get() = templatesFragmentRef.get()?.adapter as Filterable?

    fun getSelectionAdapter(): ListHolder<*>? = templatesFragmentRef.get()?.adapter as ListHolder<*>?

    // ---- SelectionToolbarOwner (the list adapters and fragments cast this screen to it) ----

    override fun getListHolder(): ListHolder<*>? = getSelectionAdapter()

    /** Nothing else on this screen changes with the selection mode; the adapter redraws its rows. */
    override fun setSelectionMode(enabled: Boolean) {
        // Left: the next first selection shows the count again.
        if (!enabled) selectionController?.selectionStarted = false
    }

    override fun onSelectionChanged() {
        selectionController?.setSelectionCount(getSelectionAdapter()?.selectedItems?.size ?: 0)
    }

    companion object {
        /** Markers the merged callers read; they carry no state. */
        @JvmField val REQUEST_CODE = 0
        @JvmField val requestCode = 0
        @JvmField val initMarker = 0
        @JvmField val flags = 0
    }
}
