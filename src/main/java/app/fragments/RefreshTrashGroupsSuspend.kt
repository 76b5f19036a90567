package app.fragments

import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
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

/**
 * Sets the trash screen's expand-all button: usable only when there are groups, showing the
 * collapse icon while any group is expanded.
 */
fun TrashFragment.refreshTrashGroupsSuspend(groupCount: Int, activity: FragmentActivity, expandedCount: Int) {
    if (!isAdded) return
    val button = binding.topToolbar.getExpandAllButton()
    button.isEnabled = groupCount > 0
    button.icon = activity.getDrawable(
        if (expandedCount > 0) R.drawable.ic_folder_all_collapse else R.drawable.ic_folder_all_expand
    )
}

/** The refresh as a coroutine block, for launching from Java. */
fun refreshTrashGroupsBlock(fragment: TrashFragment): suspend CoroutineScope.() -> Unit =
    { fragment.refreshTrashGroups() }
