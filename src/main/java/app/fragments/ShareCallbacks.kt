/*
 * Handles values reported back by sharing work: errors hide the loading animation, items open in
 * the main activity, and a Boolean result ends the unshare refresh.
 */
package app.fragments

import android.util.Log
import android.view.View
import app.sync.SyncManager2
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity

// kind selects how the passed value is handled
class ShareCallbacks(
    private val fragment: ItemListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value must be a Throwable, or the cast throws ClassCastException.
            0 -> {
                (value as Throwable)
                fragment.hideLoadingAnimation()
            }
            1 -> (fragment.requireActivity() as MainActivity).openItem(value as ItemEntity)
            else -> {
                // Any other kind expects a Boolean.
                val succeeded = value as Boolean
            fragment.binding.swipeRefreshLayout.isRefreshing = false
            fragment.binding.root.invalidate()
            // Only on success: drop the realtime listener, clear the list name and hide the
            // stop-sharing button.
            if (succeeded) {
                SyncManager2.realtimeListener?.remove()
                SyncManager2.realtimeListener = null
                Log.d("Sync", "\u23f9\ufe0f Realtime listeners stopped")
                fragment.list = fragment.list.copy(name =  "")
                fragment.requireActivity().findViewById<View>(R.id.button_stop_sharing)!!.visibility = View.GONE
            }
            }
        }
    }
}
