package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If any trash group is expanded, all are collapsed; otherwise all are expanded. DAO calls run in
 * the caller's context.
 */
suspend fun TrashFragment.toggleTrashGroups() {
    val activity = requireActivity()
    val dao = ItemDatabase.getInstance(activity).itemDao()
    if (dao.countExpandedTrashGroups() > 0) {
        dao.collapseAllTrashGroups()
        // Update the UI on the main thread
        withContext(Dispatchers.Main) {
            // Passes 0 after collapsing and 1 after expanding.
            toggleTrashGroupsSuspend(activity, 0)
        }
    } else {
        dao.expandAllTrashGroups()
        withContext(Dispatchers.Main) {
            toggleTrashGroupsSuspend(activity, 1)
        }
    }
}
