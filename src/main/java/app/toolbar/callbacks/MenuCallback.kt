package app.toolbar.callbacks

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Handles the main toolbar's "more" popup menu (menu_list).
 */
class MenuCallback(val context: Context) : PopupMenu.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    if (item.itemId == R.id.list_menu_export_csv) {
      (context as MainActivity).exportCsv()
      return true
    }
    return false
  }
}
