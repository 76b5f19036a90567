package com.misarel.shoppinglist.ui.activities

import android.os.Bundle
import android.widget.Filterable
import androidx.fragment.app.Fragment
import app.filter.ListHolder
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.main.TaskHandler
import com.misarel.shoppinglist.R
import app.filter.TrashAdapter
import app.fragments.TrashFragment
import java.lang.ref.WeakReference

/** Deleted items and lists (TrashFragment). */
class TrashBinActivity : ContentActivity(), SelectionToolbarOwner {
    @JvmField var selectionController: SelectionToolbarController? = null

    override fun getSelectionController(): SelectionToolbarController? = selectionController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The list adapter takes the controller when the fragment builds it.
        selectionController = SelectionToolbarController(this)
        super.onCreate(savedInstanceState)
        supportFragmentManager.fragments.filterIsInstance<TrashFragment>().firstOrNull()
            ?.let { trashFragmentRef = WeakReference(it) }
    }

    /** The selection toolbar (restore, delete permanently) is set up once the fragment's top toolbar is in the window. */
    override fun onStart() {
        super.onStart()
        if (selectionController?.selectionToolbar == null) {
            selectionController?.setup(this, R.menu.menu_trash_selection, TaskHandler(0, this))
        }
    }

    @JvmField var trashFragmentRef: WeakReference<TrashFragment> = WeakReference(null)

    override fun createFragment(): Fragment = TrashFragment().also { trashFragmentRef = WeakReference(it) }

    fun getTrashAdapter(): TrashAdapter? = trashFragmentRef.get()?.adapter as TrashAdapter?

    /** The trash list adapter; the top toolbar's search filters it. */
    val adapter: Filterable?
        get() = getTrashAdapter() as Filterable?

    fun getSelectionAdapter(): ListHolder<*>? = getTrashAdapter() as ListHolder<*>?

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
        @JvmField val modeFlag = 0
    }
}
