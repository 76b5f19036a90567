/*
 * Top search toolbar of the templates screen; for each search mode it builds a
 * TopTemplatesToolbarCallback bound to this toolbar.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import app.toolbar.callbacks.TopTemplatesToolbarCallback

/** The templates screen's top toolbar. */
class TopTemplatesToolbar(context: Context, attrs: AttributeSet?) : TopSearchListToolbar(context, attrs) {
    override fun searchCallback(mode: Int): (Any?) -> Unit = TopTemplatesToolbarCallback(this, mode)
}
