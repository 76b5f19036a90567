/*
 * Picks a sync call by kind: 0 and 1 need target to be a Context, any other value needs an
 * ItemListFragment, and a wrong target makes the cast throw.
 */
package app.sync

import android.content.Context
import app.fragments.ItemListFragment
import app.fragments.ShareListActions
import kotlinx.coroutines.delay

class DelayedActionCoroutine(
    private val kind: Int,
    private val target: Any,
    private val listId: Long,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Only kind 0 waits, one second, before syncing.
                delay(1000L)
                SyncManager2.triggerSync(target as Context, listId)
            }

            1 -> SyncManager.syncList(target as Context, listId)
            else -> {
                val fragment = target as ItemListFragment
                SyncManager.syncList(
                    fragment.requireContext(), listId,
                    ShareListActions(fragment, 5),
                    ShareListActions(fragment, 6)
                )
            }
        }
    }
}
