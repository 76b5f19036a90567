package com.misarel.shoppinglist.ui.activities

import android.widget.Filterable
import androidx.fragment.app.Fragment
import app.filter.ListHolder
import app.main.SelectionToolbarController
import app.fragments.TemplateFragment
import java.lang.ref.WeakReference

/** Templates (TemplateFragment). */
class TemplatesActivity : ContentActivity(), MultiSelectUser<Any?, Any?> {
    @JvmField var selectionController: SelectionToolbarController? = null

    override fun getSelectionController(): SelectionToolbarController? = selectionController

    @JvmField var templatesFragmentRef: WeakReference<TemplateFragment> = WeakReference(null)

    override fun createFragment(): Fragment = TemplateFragment().also { templatesFragmentRef = WeakReference(it) }

    /** The templates list adapter; the top toolbar's search filters it. */
    val adapter: Filterable?
        get() = templatesFragmentRef.get()?.adapter as Filterable?

    fun getSelectionAdapter(): ListHolder<*>? = templatesFragmentRef.get()?.adapter as ListHolder<*>?

    companion object {
        /** Markers the merged callers read; they carry no state. */
        @JvmField val REQUEST_CODE = 0
        @JvmField val requestCode = 0
        @JvmField val initMarker = 0
        @JvmField val flags = 0
    }
}
