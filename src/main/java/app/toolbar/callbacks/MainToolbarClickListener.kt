/*
 * Routes toolbar clicks by the mode fixed at construction: mode 0 shares the list, 3 deletes the
 * current list, and any mode above 3 opens a list dialog for the items fragment. Every branch but
 * mode 1 reads MainActivity by casting the toolbar's context.
 */
package app.toolbar.callbacks

import android.view.View
import app.ui.ImageViewUtils
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.filter.ItemListAdapter
import app.fragments.ItemListFragment
import app.fragments.ShareListActions
import com.misarel.shoppinglist.ui.toolbars.TopMainToolbar

class MainToolbarClickListener(
  val toolbar: TopMainToolbar,
  val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (mode) {
      0 -> {
        (toolbar.context as MainActivity).shareList()
      }
      // Shows the toolbar's popup menu
      1 -> {
        toolbar.popupMenu.show()
      }
      // Toggles between custom and alphabetical sorting
      2 -> {
        val fragment = (toolbar.context as MainActivity).getItemsFragment()
        // Requires an items fragment whose adapter is an ItemListAdapter, since a null here fails
        // the non-null cast.
        val adapter = fragment?.adapter as ItemListAdapter
        val sortMode = adapter.sortMode
        val custom = ItemViewModel.SortMode.CUSTOM
        adapter.sortMode = if (sortMode == custom) ItemViewModel.SortMode.ALPHA else custom
        adapter.sortItems()
        // The sort is applied to the adapter's own items, and then that same list is passed back
        // through updateItems.
        adapter.updateItems(adapter.items)
      }
      3 -> {
        val activity = toolbar.context as MainActivity
        activity.deleteList(activity.getCurrentListId())
      }
      else -> {
        // Requires the items fragment to be an ItemListFragment; its list name titles the dialog.
        val fragment = (toolbar.context as MainActivity).getItemsFragment() as ItemListFragment
        val activity = fragment.requireActivity()
        ImageViewUtils.showListDialog(activity, fragment.list.name, ShareListActions(fragment, 1))
      }
    }
  }
}
