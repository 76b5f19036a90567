package app.filter

import android.content.Context
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.viewmodels.ItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reloads the list's items with the groups' stored expanded state after an item was added. The
 * rows shown before (items) keep their place until the reload is applied on the main thread;
 * children of collapsed groups and deleted entries are left out.
 */
class ExpandedItemsLoader(
    val adapter: ItemListAdapter,
    val listId: Long,
    val items: ArrayList<ItemEntity>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = adapter.hostRef.get() as Context? ?: return
        val itemDao = ItemDatabase.getInstance(context).itemDao()
        val all = itemDao.getAllItemsWithListNonLive(listId)
        val expandedGroupIds = itemDao.getExpandedGroups(listId).toSet()
        val groupIds = all.filter { it.type == 1 }.map { it.id }.toSet()
        val visible = all.filter {
            !it.deleted && (it.groupId == 0L || !groupIds.contains(it.groupId) || expandedGroupIds.contains(it.groupId))
        }
        withContext(Dispatchers.Main) {
            adapter.allItems = ArrayList(ItemViewModel.sort(all, adapter.sortMode))
            val sorted = ArrayList(ItemViewModel.sort(visible, adapter.sortMode))
            adapter.items = ArrayList(sorted)
            refreshItems(adapter, sorted)
        }
    }
}
