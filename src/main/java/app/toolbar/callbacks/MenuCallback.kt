/*
 * Reacts to the main toolbar's popup menu. Export runs at once on MainActivity. The two clear
 * entries open a yes/no dialog whose yes button passes the choice to DeleteConfirmListener. Any
 * other entry is reported as not handled.
 */
package app.toolbar.callbacks

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.misarel.shoppinglist.R
import app.main.DeleteConfirmListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.ui.activities.MainActivity

/**
 * Handles the main toolbar's "more" popup menu (menu_list).
 */
class MenuCallback(val context: Context) : PopupMenu.OnMenuItemClickListener {
  override fun onMenuItemClick(item: MenuItem): Boolean {
    // The context must be a MainActivity, or the cast throws.
    if (item.itemId == R.id.list_menu_export_csv) {
      (context as MainActivity).exportCsv()
      return true
    }
    // Clearing asks first; DeleteConfirmListener kind 0 clears the list, kind 1 its checked items.
    if (item.itemId == R.id.list_menu_clear_list || item.itemId == R.id.list_menu_clear_checked) {
      // One flag picks the dialog's title, message and listener kind together; false means the
      // checked items only.
      val clearList = item.itemId == R.id.list_menu_clear_list
      MaterialAlertDialogBuilder(context)
        .setTitle(if (clearList) R.string.list_menu_clear_list else R.string.list_menu_clear_checked)
        .setMessage(if (clearList) R.string.dialog_clear_list_ask else R.string.dialog_clear_checked_ask)
        .setPositiveButton(R.string.dialog_yes, DeleteConfirmListener(context as MainActivity, if (clearList) 0 else 1))
        .setNegativeButton(R.string.dialog_no, null)
        .show()
      // The click counts as handled once the dialog shows; nothing is cleared until yes is
      // pressed.
      return true
    }
    // False reports the item as not handled here.
    return false
  }
}
