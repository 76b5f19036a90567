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
    // The items observer that RemoveObserverClickListener removed observes again (MainUiLoader 0):
    // groups go on following their items' check marks.
    withContext(Dispatchers.Main) { MainUiLoader(host, null, 0).invokeSuspend(Unit) }
    withContext(Dispatchers.Main) { host.loadItems(keepSelection = false) }
}
