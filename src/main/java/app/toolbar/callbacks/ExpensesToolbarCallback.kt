package app.toolbar.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.activities.ExpensesActivity
import app.filter.CheckedItemsAdapter
import app.filter.ShoppingListFilter
import com.misarel.shoppinglist.ui.toolbars.TopExpensesToolbar

/**
 * Mode 0 expects a Boolean and other modes expect a CharSequence? (the search text). A mismatched value fails the cast.
 */
class ExpensesToolbarCallback(
  val toolbar: TopExpensesToolbar,
  val mode: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (mode) {
      // Search view expanded (true) or collapsed (false)
      0 -> {
        val binding = toolbar.binding
        val searchStateHandler = toolbar.searchStateHandler
        val expanded = value as Boolean
        if (expanded) {
          // Expanding pauses then stops the ads, and collapsing only resumes them.
          searchStateHandler.pauseAds(binding.root.context as Activity)
          searchStateHandler.stopAds(binding.root.context as Activity)
        } else {
          searchStateHandler.resumeAds(binding.root.context as Activity)
        }
        val bottomToolbar =
          (binding.root.context as Activity).findViewById<AdToolbar>(R.id.bottom_toolbar)!!
        // listSelect is hidden during search. Ads are hidden and blocked so onVisibilityChanged
        // cannot bring them back until collapse.
        if (expanded) {
          binding.listSelect.visibility = View.GONE
          bottomToolbar.hideAds()
          bottomToolbar.setCanShowAds(false)
        } else {
          binding.listSelect.visibility = View.VISIBLE
          bottomToolbar.setCanShowAds(true)
          if (bottomToolbar.adsEnabled) {
            val adView = bottomToolbar.adView
            adView?.visibility = View.VISIBLE
            bottomToolbar.adContainer?.visibility = View.VISIBLE
            adView?.resume()
          }
        }
        if (expanded) {
          // Zero width with weight 1 lets the search view fill the row, and collapse restores
          // WRAP_CONTENT. Non-LinearLayout params are skipped.
          val params = binding.searchView.layoutParams as? LinearLayout.LayoutParams
          if (params != null) {
            params.width = 0
            params.weight = 1.0f
            binding.searchView.layoutParams = params
          }
        } else {
          val params = binding.searchView.layoutParams as? LinearLayout.LayoutParams
          if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.weight = 0.0f
            binding.searchView.layoutParams = params
          }
        }
      }
      // Search text changed
      else -> {
        val editable = value as CharSequence?
        val activity = toolbar.binding.root.context as ExpensesActivity
        val fragment = activity.historyFragmentRef.get()
        var adapter: CheckedItemsAdapter? = null
        if (fragment != null) {
          // The adapter is read from the history fragment's RecyclerView. Without that fragment it
          // stays null and filtering is skipped.
          adapter = fragment.binding.recyclerView.adapter as CheckedItemsAdapter?
        }
        if (adapter != null) {
          ShoppingListFilter(adapter as RecyclerView.Adapter<*>, 2).filter(editable)
        }
      }
    }
  }
}
