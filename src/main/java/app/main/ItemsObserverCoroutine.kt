/*
 * Syncs group check state and item colors for the current list through the DAO, then passes the
 * given lists, groups and items to the host on the main thread, with debug logs at start and
 * finish.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import android.util.Log
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun itemsObserverCoroutine(
    host: MainActivity,
    lists: List<ListEntity?>,
    groups: List<ItemEntity?>,
    items: List<ItemEntity?>,
) {
    Log.d("DEBUG", "itemsObserver start")
    val dao = ItemDatabase.getInstance(host).itemDao()
    val listId = host.currentListId
    val groupsToCheck = dao.getGroupsToMarkChecked(listId)
    // Each group write is skipped when its query returns no groups, so an empty result causes no
    // update call.
    if (groupsToCheck.isNotEmpty()) dao.markGroupsChecked(
        groupsToCheck,
        System.currentTimeMillis()
    )
    val toUncheck = dao.getGroupsToUncheck(listId)
    if (toUncheck.isNotEmpty()) dao.uncheckGroups(toUncheck)
    dao.updateItemsColorToMatchGroup(listId)
    // Hand the observed data over to the UI on the main thread
    withContext(Dispatchers.Main) {
        host.applyObservedItems(lists, groups, items)
    }
    Log.d("DEBUG", "itemsObserver finish")
}
