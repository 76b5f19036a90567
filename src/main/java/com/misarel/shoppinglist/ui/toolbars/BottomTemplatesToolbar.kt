package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.toolbar.callbacks.AdToolbar
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.BottomToolbarTemplatesBinding

/**
 * The bottom toolbar of the templates and trash screens; it holds only the ad slot.
 */
class BottomTemplatesToolbar(
    context: Context, attrs: AttributeSet?
) : AdToolbar(context, attrs, R.attr.toolbarStyle) {

    @JvmField
    val binding = BottomToolbarTemplatesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Whether the toolbar may come back when the list has items again.
     */
    @JvmField
    var showToolbar = true

    /**
     * The toolbar is in use only while ads are enabled for it.
     */
    val isToolbarEnabled: Boolean
        get() = adsEnabled

    val isToolbarVisible: Boolean
        get() = showToolbar

    override val adLabel: View
        get() = binding.adLabel

    override val adViewContainer: View
        get() = binding.adViewContainer

    override val adContainer: View
        get() = binding.adContainer
}
