package app.main

import com.misarel.shoppinglist.db.ItemDatabase

internal suspend fun clearCheckedCoroutine(host: MainActivity2) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    dao.markAsDeletedCheckedItemsWithListId(host.currentListId)
    // Refresh with no items once the checked ones are marked deleted.
    host.refreshItems(dao, emptyList())
}
