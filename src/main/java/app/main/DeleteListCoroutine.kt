package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteListCoroutine(host: MainActivity, listId: Long) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    val now = System.currentTimeMillis()
    // Items and their list get the same timestamp, so both share one deletion time.
    dao.markAsDeletedItemsWithListId(listId, now)
    dao.markAsDeletedList(listId, now)
    withContext(Dispatchers.Main) { host.loadItems(keepSelection = false) }
}
