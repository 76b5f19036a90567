/*
 * Forwards the DAO and items unchanged to the host's refreshItems.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDao

internal suspend fun itemsRefreshCoroutine(
    host: MainActivity,
    dao: ItemDao,
    items: List<*>,
) {
    host.refreshItems(dao, items)
}
