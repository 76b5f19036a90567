/*
 * Applies the queued check and uncheck changes to the database and records each changed item in
 * the checked-items table. Each entry of PendingChanges.changes is copied with its new checked
 * flag, a check time and a version one higher, and the queue is then emptied. Stored sync versions
 * are looked up for those items and attached before the batch update. Groups that received a newly
 * checked item are passed on for collapsing. Finally one CheckedItemEntity per changed item is
 * inserted, carrying the name of its list.
 */
package app.filter

import android.app.Activity
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity

suspend fun moveCheckedItems(itemListAdapter: ItemListAdapter) {
    // The host is reached through a weak reference and cast to Activity only to get the database
    // instance.
    val activity = itemListAdapter.hostRef.get() as Activity
    val itemDao = ItemDatabase.getInstance(activity).itemDao()

    val checkedItems = ArrayList<ItemEntity>()
    val affectedGroupIds = ArrayList<Long>()

    for ((pendingItem, checked) in PendingChanges.changes) {
        val updatedItem = pendingItem.copy(
            checked = checked,
            checkedTime = if (checked) System.currentTimeMillis() else 0,
            version = pendingItem.version + 1,
            barcode = pendingItem.barcode
        )
        checkedItems.add(updatedItem)
        // Only checking, not unchecking, an item that belongs to a group (groupId != 0) marks that
        // group. Repeats are skipped, so two checked items in group 7 give [7].
        if (checked && pendingItem.groupId != 0L && !affectedGroupIds.contains(pendingItem.groupId)) {
            affectedGroupIds.add(pendingItem.groupId)
        }
    }
    // The queue is emptied before any database call, so its entries are consumed even if a later
    // write throws.
    PendingChanges.changes.clear()

    val checkedItemIds = ArrayList<Long>()
    for (item in checkedItems) {
        checkedItemIds.add(item.id)
    }
    val versionList = itemDao.getSyncVersionsForItems(checkedItemIds)
    val versionMap = LinkedHashMap<Long, Long>()
    for (version in versionList) {
        versionMap[version.id] = version.syncVersion
    }

    // Items without a stored sync version fall back to their own version.
    val finalList = ArrayList<ItemEntity>()
    for (item in checkedItems) {
        // Example: an item at version 4 is bumped to 5 above; with no stored sync version its
        // syncVersion becomes 5.
        val version = versionMap[item.id] ?: item.version
        finalList.add(item.copy(syncVersion = version))
    }
    itemDao.updateItems(finalList)
    // This runs after updateItems, so the collapse check sees the new checked states.
    itemDao.collapseGroupsIfAllItemsChecked(affectedGroupIds)

    val currentTime = System.currentTimeMillis()
    for (item in checkedItems) {
        // A list that is not found gives an empty list name rather than skipping the record.
        val groupName = itemDao.getListById(item.listId)?.name ?: ""
        // Unchecked items carry checkedTime 0, so they are stamped with the time taken once above.
        val timeToUse = if (item.checkedTime > 0) item.checkedTime else currentTime
        itemDao.insertCheckedItem(
            CheckedItemEntity(
                itemId = item.id,
                itemName = item.text,
                listId = item.listId,
                listName = groupName,
                checked = item.checked,
                checkedTime = timeToUse,
                highPriority = item.highPriority,
                itemPrice = item.price,
                quantityReal = item.quantityReal,
                measureUnit = item.measureUnit,
                barcode = item.barcode
            )
        )
    }
}
