package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.toolbar.callbacks.AdToolbar
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.BottomToolbarBudgetBinding

/**
 * The budget screen's bottom toolbar: total budget and balance of all lists, and the ad slot.
 */
class BottomBudgetToolbar(
    context: Context, attrs: AttributeSet?
) : AdToolbar(context, attrs, R.attr.toolbarStyle) {

    @JvmField
    val binding = BottomToolbarBudgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True while the toolbar carries an ad; then it stays shown even without a budget.
     */
    val showsAds: Boolean
        get() = adsEnabled && hasAdUnit

    override val adLabel: View
        get() = binding.adLabel

    override val adViewContainer: View
        get() = binding.adViewContainer

    override val adContainer: View
        get() = binding.adContainer
}
