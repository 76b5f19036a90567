/*
 * Deletes all checked history items, then refreshes the expenses activity on the main thread; the
 * class wraps this as a suspend lambda over a scope.
 */
package app.main

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.ui.activities.ExpensesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearHistoryCoroutine(activity: ExpensesActivity) {
    val dao = ItemDatabase.getInstance(activity).itemDao()
    dao.deleteAllCheckedHistoryItems()
    // refresh runs on the main dispatcher and only after the deletion has returned.
    withContext(Dispatchers.Main) { activity.refresh() }
}

/** Launchable form of clearHistoryCoroutine, as the clear-history dialog (DialogActionHandler 3) starts it. */
class ClearHistoryCoroutine(
    val activity: ExpensesActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearHistoryCoroutine(activity)
}
