/*
 * Collapses all groups of the current list if any is expanded, otherwise expands them all, then
 * reloads items on the main thread.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun toggleGroupsCoroutine(host: MainActivity) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    val listId = host.currentListId
    if (dao.countExpandedGroups(listId) > 0) {
        dao.collapseAllGroups(listId)
        withContext(Dispatchers.Main) { host.loadItems() }
    } else {
        dao.expandAllGroups(listId)
        // Only the expanding branch scrolls back to the top on reload.
        withContext(Dispatchers.Main) { host.loadItems(scrollToTop = true) }
    }
}
