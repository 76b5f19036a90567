package app.filter

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * After the history rows were replaced (ActionHandler 11): loads the latest checked items, which the
 * rows show highlighted, then rebuilds the shown rows and their total on the main thread.
 */
class LoadLatestCheckedCoroutine(
    val adapter: CheckedItemsAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = adapter.callbacks.context ?: return
        val latest = ItemDatabase.getInstance(context).itemDao().getLatestCheckedItems()
        withContext(Dispatchers.Main) {
            adapter.highlighted = latest
            adapter.updateTotal()
            adapter.notifyDataSetChanged()
        }
    }
}
