package com.misarel.shoppinglist.ui.activities

import android.widget.Filterable
import androidx.fragment.app.Fragment
import app.filter.ListHolder
import app.main.SelectionToolbarController
import app.main.SelectionToolbarOwner
import app.fragments.TemplatesFragment
import java.lang.ref.WeakReference

/** Templates (TemplatesFragment). */
class TemplatesActivity : ContentActivity(), SelectionToolbarOwner {
    @JvmField var selectionController: SelectionToolbarController? = null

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
