/*
 * Moves items to another list by copying them there and deleting the originals by id. It then
 * repairs group state in both the target list and the source list. An empty input does nothing.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity

internal suspend fun ItemViewModel.moveItemsToTransaction(
    items: List<ItemEntity>,
    copyToListId: Long,
    currentTime: Long
) {
    if (items.isEmpty()) return
    copyGroupsAndItemsToListWithAssociations(items, copyToListId, itemDao)
    val groupIds = items.map { it.id }
    itemDao.deleteGroups(groupIds)
    itemDao.makeOrphanedItemsStandalone(copyToListId)
    itemDao.resetEmptyGroupsCheckedState(copyToListId)
    // The source list comes from the first item, so every item is expected to share one list.
    itemDao.makeOrphanedItemsStandalone(items[0].listId)
    itemDao.resetEmptyGroupsCheckedState(items[0].listId)
    itemDao.getGroupsToMarkChecked(copyToListId).let { if (it.isNotEmpty()) itemDao.markGroupsChecked(it, currentTime) }
    itemDao.getGroupsToUncheck(copyToListId).let { if (it.isNotEmpty()) itemDao.uncheckGroups(it) }
}
