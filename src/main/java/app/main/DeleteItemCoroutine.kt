/*
 * Soft-deletes an item's group by the item's id, tidies the current list's groups, and updates the
 * host's lists if the item's list is left empty.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity

internal suspend fun deleteItemCoroutine(host: MainActivity, item: ItemEntity) {
    val now = System.currentTimeMillis()
    val dao = ItemDatabase.getInstance(host).itemDao()
    dao.markAsDeletedGroup(item.id, now)
    val listId = host.currentListId
    dao.makeOrphanedItemsStandalone(listId)
    dao.resetEmptyGroupsCheckedState(listId)
    dao.collapseGroupsIfAllItemsChecked(listOf(item.groupId))
    if (dao.getCountByListId(item.listId) == 0)
        // updateLists is posted to the UI thread through runOnUiThread.
        host.runOnUiThread { host.updateLists() }
}
