/*
 * Shows the expense total beside a coin icon at the bottom of the screen and hands its ad views to
 * AdToolbar. Visibility follows the total: updateTotal shows or hides the bar, and
 * onVisibilityChanged sends any empty show back through updateTotal, which hides it again.
 */
package com.misarel.shoppinglist.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.toolbar.callbacks.AdToolbar
import app.ui.ImageViewUtils
import app.ui.QuantityFormatter
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.BottomToolbarExpensesBinding

class BottomExpensesToolbar(
    context: Context, attrs: AttributeSet?
) :
    AdToolbar(context, attrs, R.attr.toolbarStyle) {

    private val binding = BottomToolbarExpensesBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Init draws the regular coin at the budget text size, but every updateTotal call swaps in
        // the small coin at the icon size.
        ImageViewUtils.setSizedIcon(
            binding.itemPriceSign,
            R.drawable.ic_coin,
            binding.root.resources.getDimension(R.dimen.text_size_budget_toolbar)
        )
    }

    fun updateTotal(total: Double?) {
        // Null, zero and negative totals all take the else branch, which clears the text and hides
        // the bar.
        if (total != null && total > 0) {
            binding.textTotalPrice.text = QuantityFormatter.formatNumber(total)
            val toolbarVisible =
                (binding.root.parent as View).findViewById<View>(R.id.input_layout)!!.visibility == View.VISIBLE
            if (!toolbarVisible) {
                this.visibility = VISIBLE
            }
        } else {
            binding.textTotalPrice.text = ""
            this.visibility = GONE
        }
        ImageViewUtils.setSizedIcon(
            binding.itemPriceSign,
            R.drawable.ic_coin_small,
            binding.root.resources.getDimension(R.dimen.text_size_budget_toolbar_icon)
        )
    }

    override val adLabel: View
        get() = binding.adLabel

    override val adViewContainer: View
        get() = binding.adViewContainer

    override val adContainer: View
        get() = binding.adContainer

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // For example, the text is empty and the bar turns VISIBLE, so updateTotal(0.0) fails the
        // > 0 test and sets the bar back to GONE.
        if (binding.textTotalPrice.text == "" && visibility == View.VISIBLE) {
            updateTotal(0.0)
        }
    }
}
