/*
 * Loads trash data and hands the visible subset to sortTrashItems on the main dispatcher, with the
 * queries running in the caller's context first; LoadTrashJob wraps the same call as a
 * CoroutineScope lambda whose invoke ignores its scope.
 */
package app.filter

import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTrash(adapter: TrashAdapter, items: List<ItemEntity>) {
    // The activity reference must still be set, or !! throws before any query runs.
    val itemDao: ItemDao = ItemDatabase.Companion.getInstance(
        adapter.activityRef.get()!!
    ).itemDao()
    adapter.placeholderItems = itemDao.getAllListsNonLiveIncludeDeleted()
    val expandedGroupIds: List<Long> = itemDao.getExpandedTrashGroups()
    val allGroupIds: List<Long> = itemDao.getAllTrashGroupsIds()
    // children of collapsed groups that are themselves in the trash stay hidden
    val map = items.associate {
        // An item is kept when its type is 1, it is top-level (groupId 0), its group is expanded,
        // or its group is not among the trash groups; a child of trash group 7 that is not
        // expanded maps to false and is dropped.
        it.id to (it.type == 1 || it.groupId == 0L || (expandedGroupIds.contains(it.groupId) || !allGroupIds.contains(
            it.groupId
        )))
    }
    withContext(Dispatchers.Main) {
        sortTrashItems(adapter, ArrayList(items.filter { map[it.id] == true }))
    }
}

/** The job form of loadTrash that Java callers construct and launch. */
class LoadTrashJob(
    val adapter: TrashAdapter,
    val items: List<ItemEntity>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadTrash(adapter, items)
}
