package app.fragments

import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import androidx.fragment.app.FragmentActivity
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

/**
 * After all trash groups were expanded (1) or collapsed (0), the expand-all button shows the icon
 * for the next toggle.
 */
fun TrashFragment.toggleTrashGroupsSuspend(activity: FragmentActivity, expanded: Int) {
    if (!isAdded) return
    binding.topToolbar.getExpandAllButton().icon = activity.getDrawable(
        if (expanded == 1) R.drawable.ic_folder_all_collapse else R.drawable.ic_folder_all_expand
    )
}
