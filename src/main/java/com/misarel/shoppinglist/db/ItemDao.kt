package com.misarel.shoppinglist.db

import androidx.lifecycle.LiveData

/**
 * Only runInTransaction and updateListsDisplayOrders have bodies here, and both rely only on the
 * given block or other members, so implementers need not provide them.
 */
interface ItemDao {

    fun clearAllFavoriteTemplates()

    fun clearTrashItems()

    fun clearTrashLists()

    /**
     * Every group method in this interface defaults groupType to 1, so callers that omit it all
     * act on the same group type; pass it explicitly for any other.
     */
    fun collapseAllGroups(listId: Long, groupType: Int = 1)

    fun collapseAllGroupsIfAllItemsChecked(groupType: Int = 1)

    fun collapseAllTemplateGroups(groupType: Int = 1)

    fun collapseAllTrashGroups(groupType: Int = 1)

    fun collapseGroupsIfAllItemsChecked(groupIds: List<Long>, groupType: Int = 1)

    fun countExpandedGroups(listId: Long, groupType: Int = 1): Int

    fun countExpandedTemplateGroups(groupType: Int = 1): Int

    fun countExpandedTrashGroups(groupType: Int = 1): Int

    fun deleteAllCheckedHistoryItems()

    fun deleteAllItemsWithListId(listId: Long)

    fun deleteAllTemplateGroups(groupType: Int = 1)

    fun deleteAllTemplates()

    fun deleteCheckedHistoryItem(item: CheckedItemEntity)

    fun deleteCheckedHistoryItemById(id: Long)

    suspend fun deleteCheckedItemsWithListId(listId: Long): Int

    fun deleteGroup(groupId: Long)

    suspend fun deleteGroups(groupIds: List<Long>)

    fun deleteItem(item: ItemEntity)

    fun deleteItems(items: List<ItemEntity>)

    suspend fun deleteItemsByFids(fids: List<String>)

    fun deleteList(listId: Long)

    suspend fun deleteOrphanedDeletedItems()

    fun deleteTemplates(templates: List<TemplateEntity>)

    fun expandAllGroups(listId: Long, groupType: Int = 1)

    fun expandAllTemplateGroups(groupType: Int = 1)

    fun expandAllTrashGroups(groupType: Int = 1)

    fun getAllCheckedItemsHistory(startTime: Long, endTime: Long): LiveData<List<CheckedItemEntity>>

    fun getAllFavoriteTemplates(): LiveData<List<TemplateEntity>>

    fun getAllItems(): LiveData<List<ItemEntity>>

    fun getAllItemsNonLive(): List<ItemEntity>

    fun getAllItemsToRestore(ids: List<Long>): List<Long>

    fun getAllItemsWithList(listId: Long): LiveData<List<ItemEntity>>

    fun getAllItemsWithListNonLive(listId: Long): List<ItemEntity>

    fun getAllLists(): LiveData<List<ListEntity>>

    fun getAllListsNonLive(): List<ListEntity>

    fun getAllListsNonLiveIncludeDeleted(): List<ListEntity>

    fun getAllNonFavoriteTemplates(): LiveData<List<TemplateEntity>>

    fun getAllTemplates(): LiveData<List<TemplateEntity>>

    suspend fun getAllTemplatesNonLive(): List<TemplateEntity>

    fun getAllTrashGroupsIds(groupType: Int = 1): List<Long>

    fun getAllTrashItems(): LiveData<List<ItemEntity>>

    fun getCheckedItemsByItemIds(itemIds: List<Long>): List<CheckedItemEntity>

    /**
     * Unlike getListCheckedItemsPrice, this total is nullable, so observers must handle a null
     * value.
     */
    fun getCheckedItemsTotalPrice(startTime: Long, endTime: Long): LiveData<Double?>

    fun getCountByListId(listId: Long): Int

    fun getCountOfAllUncheckedItems(): LiveData<Int>

    fun getCountOfItemsNeedSync(listId: Long): Int

    fun getExpandedGroups(listId: Long, groupType: Int = 1): List<Long>

    fun getExpandedGroupsTemplates(groupType: Int = 1): List<Long>

    fun getExpandedTrashGroups(groupType: Int = 1): List<Long>

    fun getFavoriteTemplatesCount(): Int

    fun getGroupsCount(groupType: Int = 1): Int

    fun getGroupsCountInList(listId: Long, groupType: Int = 1): Int

    fun getGroupsToMarkChecked(listId: Long): List<Long>

    fun getGroupsToUncheck(listId: Long): List<Long>

    fun getItemById(id: Long): ItemEntity?

    fun getItemByTextAndListId(text: String, listId: Long): ItemEntity?

    suspend fun getItemsByFids(fids: List<String>): List<ItemEntity>

    suspend fun getItemsByIds(ids: List<Long>): List<ItemEntity>

    /**
     * Declared nullable, like getLastAutoIncrementTemplateId, getMaxDisplayOrder and
     * getMaxTemplateDisplayOrder, so callers must handle a null result.
     */
    fun getLastAutoIncrementId(): Long?

    fun getLastAutoIncrementTemplateId(): Long?

    fun getLatestCheckedItems(): List<CheckedItemEntity>

    fun getListById(id: Long): ListEntity?

    fun getListCheckedItemsPrice(listId: Long): Double

    fun getListUncheckedItemsPrice(listId: Long): Double

    fun getListsByFid(fid: String): List<ListEntity>

    fun getListsByName(name: String): List<ListEntity>

    fun getListsCount(): Int

    fun getListsTotalCheckedPrices(): List<ListTotalCheckedPrice>

    fun getMaxDisplayOrder(listId: Long): Long?

    fun getMaxTemplateDisplayOrder(): Long?

    suspend fun getSyncVersionsForItems(ids: List<Long>): List<SyncVersionEntry>

    fun getTemplateById(id: Long): TemplateEntity?

    fun getTemplateGroupsCount(groupType: Int = 1): Int

    suspend fun getTemplatesByTextTypeKeys(keys: List<String>): List<TemplateEntity>

    fun getTotalBudget(): Double?

    fun getTotalCheckedItemsPriceWithBudget(): Double?

    fun getVoiceInputItemsCount(): Int

    fun hasAnySharedList(listIds: List<Long>): Boolean

    fun insertCheckedItem(item: CheckedItemEntity): Long

    fun insertItem(item: ItemEntity): Long

    fun insertItems(items: List<ItemEntity>): List<Long>

    fun insertList(list: ListEntity): Long

    fun insertTemplate(template: TemplateEntity): Long

    fun insertTemplates(templates: List<TemplateEntity>): List<Long>

    suspend fun makeOrphanedItemsStandalone(listId: Long, groupType: Int = 1)

    suspend fun makeOrphanedTemplatesStandalone(groupType: Int = 1)

    suspend fun makeOrphanedTrashItemsStandalone(groupType: Int = 1)

    suspend fun markAllTrashItemsAsDeletedPermanently()

    suspend fun markAsDeletedAllItemsWithListId(listId: Long, deletedTime: Long)

    suspend fun markAsDeletedCheckedItemsWithListId(listId: Long): Int

    suspend fun markAsDeletedGroup(groupId: Long, deletedTime: Long)

    suspend fun markAsDeletedGroups(groupIds: List<Long>, deletedTime: Long)

    suspend fun markAsDeletedItem(fid: String, deletedTime: Long)

    suspend fun markAsDeletedItems(ids: List<Long>, deletedTime: Long)

    suspend fun markAsDeletedItemsByFids(fids: List<String>, deletedTime: Long)

    suspend fun markAsDeletedItemsWithListId(listId: Long, deletedTime: Long)

    fun markAsDeletedList(listId: Long, deletedTime: Long)

    fun markGroupsChecked(groupIds: List<Long>, checkedTime: Long)

    fun markOldTrashItems(time: Long)

    suspend fun markTrashItemsAsDeletedPermanently(ids: List<Long>)

    fun moveItemsToList(itemIds: List<Long>, listId: Long)

    suspend fun resetEmptyGroupsCheckedState(listId: Long, groupType: Int = 1)

    fun restoreParentTrashLists(itemIds: List<Long>)

    fun restoreTrashItems(ids: List<Long>)

    /**
     * The default body only invokes block once and opens no transaction of its own, so atomicity
     * exists only where an implementation overrides this.
     */
    suspend fun runInTransaction(block: suspend () -> Unit) {
        block()
    }

    fun setGroupExpanded(groupId: Long, expanded: Boolean)

    fun setGroupTemplateExpanded(groupId: Long, expanded: Boolean)

    fun setItemsInGroupsStandalone(groupIds: List<Long>)

    fun setTrashGroupExpanded(groupId: Long, expanded: Boolean)

    fun shrinkTrashToSize(size: Int)

    fun uncheckGroups(groupIds: List<Long>)

    fun updateCheckedItemPrice(itemId: Long, checkedTime: Long, price: Double)

    fun updateDisplayOrderForList(listId: Long)

    fun updateItem(item: ItemEntity)

    fun updateItems(items: List<ItemEntity>)

    fun updateItemsColorToMatchGroup(groupId: Long)

    fun updateList(list: ListEntity)

    fun updateListDisplayOrder(id: Long, displayOrder: Int)

    fun updateLists(lists: List<ListEntity>)

    // Pairs ids and displayOrders by index
    fun updateListsDisplayOrders(ids: List<Long>, displayOrders: List<Int>) {
        // The loop length comes from ids alone: a shorter displayOrders throws
        // IndexOutOfBoundsException, extra displayOrders entries are ignored, and an empty ids
        // makes no calls.
        val size = ids.size
        for (i in 0 until size) {
            // Each pair is written by a separate updateListDisplayOrder call, so if one throws
            // partway the earlier calls have already run. For example, ids [5, 9] with
            // displayOrders [0, 1] gives list 5 order 0 and list 9 order 1.
            updateListDisplayOrder(ids[i], displayOrders[i])
        }
    }

    fun updateTemplate(template: TemplateEntity)

    fun updateTemplates(templates: List<TemplateEntity>)

    /**
     * Result row for getSyncVersionsForItems, pairing one item id with its sync version.
     */
    data class SyncVersionEntry(val id: Long, val syncVersion: Long)
}
