package app.toolbar.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.activities.BarcodesActivity
import app.filter.ShoppingListFilter
import com.misarel.shoppinglist.ui.toolbars.TopBarcodesToolbar

/**
 * Mode 0 expects a Boolean and other modes expect a CharSequence? (the search text). A mismatched value fails the cast.
 */
class BarcodesToolbarCallback(
  val toolbar: TopBarcodesToolbar,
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
        val visibility = if (expanded) View.GONE else View.VISIBLE
        binding.fillerView.visibility = visibility
        val bottomToolbar =
          (binding.root.context as Activity).findViewById<AdToolbar>(R.id.bottom_toolbar)!!
        // Ads are hidden and blocked while search is open. Otherwise onVisibilityChanged could
        // show them again. On collapse they are shown directly, without checking isShown.
        if (expanded) {
          bottomToolbar.hideAds()
          bottomToolbar.setCanShowAds(false)
        } else {
          bottomToolbar.setCanShowAds(true)
          if (bottomToolbar.adsEnabled) {
            val adView = bottomToolbar.adView
            adView?.visibility = View.VISIBLE
            bottomToolbar.adContainer?.visibility = View.VISIBLE
            adView?.resume()
          }
        }
        if (expanded) {
          // Zero width with weight 1 lets the search view fill the remaining row. Non-LinearLayout
          // params are left unchanged.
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
        val activity = toolbar.binding.root.context as BarcodesActivity
        val fragment = activity.fragmentRef.get()
        val adapter = fragment?.adapter
        // Requires the fragment and its adapter to exist, since a null adapter fails the
        // adapter cast.
        ShoppingListFilter(adapter as RecyclerView.Adapter<*>, 0).filter(editable)
      }
    }
  }
}
