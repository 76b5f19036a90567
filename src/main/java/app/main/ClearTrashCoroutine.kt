/*
 * Clears trashed items and lists, caps the trash at 1000 entries, makes sure measure units are
 * loaded, then collapses every group on the main thread.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import app.language.MeasureUnitSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clearTrashCoroutine(host: MainActivity) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    // The unchecked count is read before any trash is cleared.
    host.uncheckedItemsCounts = dao.getCountOfAllUncheckedItems()
    dao.clearTrashItems()
    dao.clearTrashLists()
    dao.shrinkTrashToSize(1000)
    MeasureUnitSetup.ensureUnitsLoaded(host)
    withContext(Dispatchers.Main) {
        val groups = dao.getAllGroups()
        for (group in groups) {
            host.setGroupExpanded(dao, group, false)
        }
    }
}
