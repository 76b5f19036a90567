package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.toolbar.callbacks.AdToolbar
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.BottomToolbarTemplatesBinding

/**
 * The barcodes screen's bottom toolbar; it holds only the ad slot (the templates bar layout).
 */
class BottomBarcodesToolbar(
    context: Context, attrs: AttributeSet?
) : AdToolbar(context, attrs, R.attr.toolbarStyle) {

    @JvmField
    val binding = BottomToolbarTemplatesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Whether the toolbar may come back when the list has items again.
     */
    @JvmField
    var showToolbar = true

    override val adLabel: View
        get() = binding.adLabel

    override val adViewContainer: View
        get() = binding.adViewContainer

    override val adContainer: View
        get() = binding.adContainer
}
