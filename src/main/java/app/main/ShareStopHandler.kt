package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.view.View
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragments.ItemListFragment
import app.sync.SyncManager2
import app.sync.syncItems
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the list's new fid: stores it in the list fragment, stops the realtime listeners,
 * syncs the list's items and shows the stop-sharing button.
 */
internal class ShareStopHandler(
    private val refreshLayout: SwipeRefreshLayout?,
    private val listFragment: ItemListFragment?,
    private val context: MainActivity,
    private val listId: Long
) : ((String) -> Unit) {
    override fun invoke(fid: String) {
        refreshLayout?.isRefreshing = false
        listFragment?.let {
            it.list = it.list.copy(fid = fid)
            // The button is in the activity's top toolbar; it is only updated
            // once the view is ready.
            if (it.isActive) {
                val buttonStopSharing = it.requireActivity().findViewById<View>(R.id.button_stop_sharing)!!
                buttonStopSharing.isVisible = it.list.fid.isNotEmpty()
            }
        }
        // Stop any active realtime listener
        SyncManager2.stopListening()
        val itemDao = ItemDatabase.getInstance(context).itemDao()
        // The sync runs on the IO dispatcher in a new scope that the activity's lifecycle does not
        // cancel.
        CoroutineScope(Dispatchers.IO).launch {
            syncItems(
                itemDao,
                listId,
                context
            )
        }
        // The activity's button is shown only when the list has a fid.
        context.findViewById<View>(R.id.button_stop_sharing)!!.isVisible = fid.isNotEmpty()
    }
}
