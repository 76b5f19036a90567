/*
 * Marks the current list's checked items deleted, then has the host refresh its items with an
 * empty list.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase

internal suspend fun clearCheckedCoroutine(host: MainActivity) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    dao.markAsDeletedCheckedItemsWithListId(host.currentListId)
    host.refreshItems(dao, emptyList<Any>())
}
