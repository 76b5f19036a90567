/*
 * Starts a list sync through SyncManager only when some of the fragment's items still need
 * syncing.
 */
package app.fragments

import app.sync.SyncManager
import app.ui.IndexedProvider
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope

suspend fun SyncItemsCoroutine(fragment: ItemListFragment) {
    val dao = ItemDatabase.getInstance(fragment.requireActivity()).itemDao()
    // With zero pending items, syncList is not called.
    if (dao.getCountOfItemsNeedSync(fragment.list.id) > 0) {
        // The callback is ShareListActions kind 4, which hides the stop-sharing button.
        SyncManager.instance.syncList(
            fragment.requireContext(),
            fragment.list.id,
            onFinished = IndexedProvider(1) as () -> Unit,
            callback = ShareListActions(fragment, 4)
        )
    }
}

/** The sync as a coroutine block, for launching from Java. */
fun syncItemsBlock(fragment: ItemListFragment): suspend CoroutineScope.() -> Unit =
    { SyncItemsCoroutine(fragment) }
