/*
 * Top search toolbar of the trash bin; for each search mode it builds a TopTrashToolbarCallback
 * bound to this toolbar.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import app.toolbar.callbacks.TopTrashToolbarCallback

/** The trash bin's top toolbar. */
class TopTrashToolbar(context: Context, attrs: AttributeSet?) : TopSearchListToolbar(context, attrs) {
    override fun searchCallback(mode: Int): (Any?) -> Unit = TopTrashToolbarCallback(this, mode)
}
