package app.main

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.ui.activities.ExpensesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearHistoryCoroutine(activity: ExpensesActivity) {
    val dao = ItemDatabase.getInstance(activity).itemDao()
    dao.deleteAllCheckedHistoryItems()
    // The UI refresh waits until the history deletion has finished.
    withContext(Dispatchers.Main) { activity.refresh() }
}
