package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrashFragment.refreshTrashGroups() {
    val activity = requireActivity()
    val dao = ItemDatabase.getInstance(activity).itemDao()
    // Both counts are read before switching to Main. groupCount is the number of trash group ids.
    val groupCount = dao.getAllTrashGroupsIds().size
    val expandedCount = dao.countExpandedTrashGroups()
    // Update the UI on the main thread
    withContext(Dispatchers.Main) {
        refreshTrashGroupsSuspend(groupCount, activity, expandedCount)
    }
}
