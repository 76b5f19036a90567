/*
 * Runs one of several fragment UI actions chosen by kind; kind 1 starts unsharing the list on an
 * IO coroutine, with kind-2 instances of this class and ShareCallbacks as its completion handlers.
 */
package app.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing.EventLogger
import app.sync.UnshareListCoroutine
import com.misarel.shoppinglist.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which action runs on invoke
class ShareListActions(
    private val fragment: ItemListFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.updateExpandAllIcon()
            1 -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = true
                // The context is taken here, on the calling thread, before the background
                // coroutine starts.
                val ctx = fragment.requireContext()
                CoroutineScope(Dispatchers.IO).launch {
                    UnshareListCoroutine(
                        ctx,
                        fragment.list.id,
                        ShareListActions(fragment, 2),
                        ShareCallbacks(fragment, 2),
                    ).run()
                }

                // Logged as soon as unsharing is launched, without waiting for its outcome.
                EventLogger.logEvent("event_StopShareList")

            }

            // Same UI reset as the ShareCallbacks success path, but the realtime listener is left
            // in place.
            2 -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                fragment.binding.root.invalidate()
                fragment.list = fragment.list.copy(name =  "")
                fragment.requireActivity().findViewById<View>(R.id.button_stop_sharing)!!.visibility = View.GONE

            }
            3 -> fragment.hideLoadingAnimation()
            4 -> {
                fragment.requireActivity().findViewById<View>(R.id.button_stop_sharing)!!.visibility = View.GONE
            }
            5 -> {
                // Tied to the fragment's lifecycle, so the coroutine is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ItemListMainCoroutine(fragment)
                }
            }
            else -> fragment.requireActivity().findViewById<View>(R.id.button_stop_sharing)!!.visibility = View.GONE
        }
    }
}
