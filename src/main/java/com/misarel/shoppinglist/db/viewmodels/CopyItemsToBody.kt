/*
 * Copies the chosen items into another list after checking whether a user without premium may add
 * more groups. If the copy would exceed the limit, it shows an upgrade dialog on the main thread
 * and returns without writing. Otherwise it copies the items and repairs group state in one
 * transaction, then calls onCompletion on the main thread.
 */
package com.misarel.shoppinglist.db.viewmodels

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.billing.NegativeClickListener
import app.billing.PositiveClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ItemViewModel.copyItemsToBody(
    items: List<ItemEntity>,
    activity: AppCompatActivity,
    copyToListId: Long,
    onCompletion: () -> Unit
) {
    // Only entries with type 1 count toward the limit, so a copy with none of them skips both
    // checks.
    val groupItems = items.filter { it.type == 1 }
    
    var canCopy = if (groupItems.isNotEmpty()) {
        val sharedPref = activity.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // A missing preference reads as false, which sends the copy to the count check below.
        sharedPref.getBoolean("premium_version", false)
    } else {
        true
    }
    // Without premium, the total number of groups is limited to 7
    if (!canCopy) {
        val groupCount = itemDao.getGroupsCount()
        // Example: 5 stored groups plus 3 copied gives 8, which is over 7 and refuses the copy,
        // while 4 plus 3 gives exactly 7 and is allowed.
        val totalAfterCopy = groupCount + groupItems.size
        canCopy = totalAfterCopy <= 7
    }
    
    // On refusal the dialog is shown on the main thread and nothing is written.
    if (!canCopy) {
        withContext(Dispatchers.Main) {
            val message = activity.getString(R.string.free_version_max_groups, 7)
            val dialog = MaterialAlertDialogBuilder(activity)
            dialog.setTitle(R.string.free_version_alert_header)
            dialog.setMessage(message)
            dialog.setPositiveButton(R.string.upgrade_to_premium, PositiveClickListener(activity, 2))
            dialog.setNegativeButton(R.string.cancel, NegativeClickListener(5))
            dialog.show()
        }
        return
    }
    itemDao.runInTransaction {
        copyGroupsAndItemsToListWithAssociations(items, copyToListId, itemDao)
        itemDao.makeOrphanedItemsStandalone(copyToListId)
        itemDao.resetEmptyGroupsCheckedState(copyToListId)
        // Each lookup leads to a write only when it returned ids, so empty results skip the update
        // call.
        itemDao.getGroupsToMarkChecked(copyToListId).let { if (it.isNotEmpty()) itemDao.markGroupsChecked(it, System.currentTimeMillis()) }
        itemDao.getGroupsToUncheck(copyToListId).let { if (it.isNotEmpty()) itemDao.uncheckGroups(it) }
    }
    withContext(Dispatchers.Main) {
        onCompletion()
    }
}
