package app.toolbar.callbacks

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.filter.ShoppingListFilter
import com.misarel.shoppinglist.ui.toolbars.TopMainToolbar

/**
 * Mode 0 expects a Boolean and other modes expect a CharSequence? (the search text). Unlike the other toolbars, this
 * one leaves the bottom toolbar's ads untouched.
 */
class MainToolbarCallback(
  val toolbar: TopMainToolbar,
  val mode: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (mode) {
      // Search view expanded (true) or collapsed (false)
      0 -> {
        val expanded = value as Boolean
        if (expanded) {
          val searchStateHandler = toolbar.searchStateHandler
          val binding = toolbar.binding
          // Expanding pauses then stops the ads, and collapsing only resumes them.
          searchStateHandler.pauseAds(binding.root.context as Activity)
          toolbar.searchStateHandler.stopAds(binding.root.context as Activity)
        } else {
          toolbar.searchStateHandler.resumeAds(toolbar.binding.root.context as Activity)
        }
        val visibility = if (expanded) View.GONE else View.VISIBLE
        val binding = toolbar.binding
        // The list buttons and filler are hidden while searching, which frees room for the
        // weighted search view.
        binding.buttonExpandAll.visibility = visibility
        binding.buttonShareList.visibility = visibility
        binding.buttonDeleteList.visibility = visibility
        binding.fillerView.visibility = visibility
        if (expanded) {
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
        val activity = toolbar.binding.root.context as MainActivity
        val fragment = activity.getItemsFragment()
        // Text changes are silently ignored when there is no items fragment or no adapter.
        if (fragment != null) {
          val adapter = fragment.adapter
          if (adapter != null) {
            ShoppingListFilter(adapter, 3).filter(editable)
          }
        }
      }
    }
  }
}
