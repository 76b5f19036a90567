/*
 * Handles long presses in two places. On a list tab it opens a popup menu whose clicks go to a
 * MultiTaskHandler with code 12. On a list row it runs LoadListCoroutine for that list's id with a
 * new NewListDialog on the IO dispatcher. Both branches return true, which consumes the long press
 * so no ordinary click follows.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.tabs.TabLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ListEntity
import app.input.LoadListCoroutine
import app.input.NewListDialog
import app.task.MultiTaskHandler
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * With type 0, arg must be MainActivity and parameter a TabLayout.Tab; any other type expects
 * a list row RecyclerView.ViewHolder and ListEntity, else the casts throw.
 */
internal class ListLongClickListener(private val arg: Any, private val type: Int, private val parameter: Any) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (type) {
            0 -> {
                val activity = arg as MainActivity
                val tab = parameter as TabLayout.Tab
                val popup = PopupMenu(activity, tab.view)
                popup.menuInflater.inflate(R.menu.menu_list_tab, popup.menu)
                // CSV export is shown only on API level 29 (Q) and above, and ?. skips this when
                // the menu has no such item.
                popup.menu.findItem(R.id.list_tab_menu_export_csv)?.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                popup.setOnMenuItemClickListener(MultiTaskHandler(activity, 12, tab.view))
                popup.show()
                return true
            }
            else -> {
                val holder = arg as RecyclerView.ViewHolder
                val itemList = parameter as ListEntity
                // This cast throws ClassCastException unless the row's context is an
                // AppCompatActivity.
                val context = holder.itemView.context as AppCompatActivity
                val listId = itemList.id
                // The dialog is built here on the calling thread, while the loading for listId
                // runs on IO.
                val addListDialog = NewListDialog(null)
                CoroutineScope(Dispatchers.IO).launch {
                    // The launched coroutine's own scope is passed to invoke.
                    LoadListCoroutine(context, listId, addListDialog).invoke(this)
                }
                return true
            }
        }
    }
}
