/*
 * Inflates the lists bottom-bar layout into itself and gives AdToolbar the three views of its ad
 * slot: the label, the view container and the container.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.toolbar.callbacks.AdToolbar
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.BottomToolbarListsBinding

/**
 * The lists screen's bottom toolbar; it holds only the ad slot.
 */
class BottomListsToolbar(
    context: Context, attrs: AttributeSet?
) : AdToolbar(context, attrs, R.attr.toolbarStyle) {

    /**
     * The two-argument inflate adds the layout's views straight into this toolbar, so the ad views
     * below are its descendants.
     */
    @JvmField
    val binding = BottomToolbarListsBinding.inflate(LayoutInflater.from(context), this)

    override val adLabel: View
        get() = binding.adLabel

    override val adViewContainer: View
        get() = binding.adViewContainer

    override val adContainer: View
        get() = binding.adContainer
}
