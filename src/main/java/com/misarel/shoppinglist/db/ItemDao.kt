/*
 * Defines the Room data-access interface over the items, lists, templates and checked_items
 * tables, and Room generates the SQL-backed implementation from the annotations. Items and lists
 * are removed in stages: first soft-deleted (deleted = 1 plus a deleted_time), then flagged
 * deleted_permanently, and only then physically removed by clearTrashItems or shrinkTrashToSize,
 * so trash means deleted = 1 AND deleted_permanently = 0. Rows with type = 1 act as groups whose
 * members point at them through group_id, and the groupType parameters default to that value. Many
 * writes raise version by one, which getCountOfItemsNeedSync compares with sync_version. The
 * LiveData queries are re-run by Room when their tables change, while the NonLive twins return a
 * one-time snapshot.
 */
package com.misarel.shoppinglist.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Only runInTransaction, updateInTransaction and updateListsDisplayOrders have bodies here, and all rely only on the
 * given block or other members, so implementers need not provide them.
 */
@Dao
interface ItemDao {

    /**
     * The WHERE clause limits the write to rows that are currently favorites, so rows that are
     * already non-favorite are not rewritten.
     */
    @Query("UPDATE templates SET isFavorite = 0 WHERE isFavorite = 1")
    fun clearAllFavoriteTemplates()

    /**
     * Physically removes only items that are both soft-deleted and flagged permanent, for example
     * by markAllTrashItemsAsDeletedPermanently or markOldTrashItems, so items still shown in trash
     * survive.
     */
    @Query("DELETE FROM items WHERE deleted = 1 AND deleted_permanently = 1")
    fun clearTrashItems()

    /**
     * A soft-deleted list is removed only if no item with deleted_permanently = 0 still names it
     * in list_id, whether that item is live or in trash. Items already flagged permanent do not
     * hold the list back.
     */
    @Query("DELETE FROM lists WHERE deleted = 1 AND id NOT IN (SELECT list_id FROM items WHERE deleted_permanently = 0)")
    fun clearTrashLists()

    /**
     * Touches only the live group rows of one list. Groups in trash keep their flag, because
     * collapseAllTrashGroups handles them.
     */
    @Query("UPDATE items SET expanded = 0 WHERE list_id = :listId AND type = :groupType AND deleted = 0")
    fun collapseAllGroups(listId: Long, groupType: Int = 1)

    /**
     * Works across every list. A live group is collapsed when none of its live members is
     * unchecked, and a group with no live members qualifies too, because NOT EXISTS is true on an
     * empty set. Example: group 5 with members A and B both checked is collapsed, but if B is
     * unchecked it stays as it is.
     */
    @Query("UPDATE items SET expanded = 0 WHERE type = :groupType AND deleted = 0 AND NOT EXISTS (SELECT 1 FROM items c WHERE c.group_id = items.id AND c.deleted = 0 AND c.checked = 0)")
    fun collapseAllGroupsIfAllItemsChecked(groupType: Int = 1)

    @Query("UPDATE templates SET expanded = 0 WHERE type = :groupType")
    fun collapseAllTemplateGroups(groupType: Int = 1)

    /**
     * Uses the trash scope, deleted = 1 AND deleted_permanently = 0, just as
     * countExpandedTrashGroups, expandAllTrashGroups and getExpandedTrashGroups do.
     */
    @Query("UPDATE items SET expanded = 0 WHERE type = :groupType AND deleted = 1 AND deleted_permanently = 0")
    fun collapseAllTrashGroups(groupType: Int = 1)

    /**
     * Applies the same member test as collapseAllGroupsIfAllItemsChecked, but only to the listed
     * ids, and the group row's own deleted flag is not checked. An empty groupIds list matches no
     * row.
     */
    @Query("UPDATE items SET expanded = 0 WHERE id IN (:groupIds) AND type = :groupType AND NOT EXISTS (SELECT 1 FROM items c WHERE c.group_id = items.id AND c.deleted = 0 AND c.checked = 0)")
    fun collapseGroupsIfAllItemsChecked(groupIds: List<Long>, groupType: Int = 1)

    /**
     * Uses the same scope as expandAllGroups, collapseAllGroups and getGroupsCountInList, so
     * comparing the two counts tells whether all, some or none of a list's groups are expanded.
     */
    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND type = :groupType AND expanded = 1 AND deleted = 0")
    fun countExpandedGroups(listId: Long, groupType: Int = 1): Int

    @Query("SELECT COUNT(*) FROM templates WHERE type = :groupType AND expanded = 1")
    fun countExpandedTemplateGroups(groupType: Int = 1): Int

    @Query("SELECT COUNT(*) FROM items WHERE type = :groupType AND expanded = 1 AND deleted = 1 AND deleted_permanently = 0")
    fun countExpandedTrashGroups(groupType: Int = 1): Int

    @Query("DELETE FROM checked_items")
    fun deleteAllCheckedHistoryItems()

    /**
     * A hard delete of every item of the list, trash rows included, unlike
     * markAsDeletedAllItemsWithListId, which only soft-deletes live rows.
     */
    @Query("DELETE FROM items WHERE list_id = :listId")
    fun deleteAllItemsWithListId(listId: Long)

    /**
     * Removes only the template group rows. Member templates keep a groupId pointing at a missing
     * row until makeOrphanedTemplatesStandalone resets it.
     */
    @Query("DELETE FROM templates WHERE type = :groupType")
    fun deleteAllTemplateGroups(groupType: Int = 1)

    @Query("DELETE FROM templates")
    fun deleteAllTemplates()

    @Delete
    fun deleteCheckedHistoryItem(item: CheckedItemEntity)

    @Query("DELETE FROM checked_items WHERE id = :id")
    fun deleteCheckedHistoryItemById(id: Long)

    /**
     * Returns the number of rows removed. Only plain checked items (type 0) go; a checked group
     * row stays.
     */
    @Query("DELETE FROM items WHERE list_id = :listId AND type = 0 AND checked = 1")
    suspend fun deleteCheckedItemsWithListId(listId: Long): Int

    /**
     * Deletes just the group row, not its members. Their group_id then points nowhere until
     * makeOrphanedItemsStandalone or setItemsInGroupsStandalone clears it.
     */
    @Query("DELETE FROM items WHERE id = :groupId")
    fun deleteGroup(groupId: Long)

    /**
     * Like deleteGroup, this leaves the members of each group in place with a dangling group_id.
     */
    @Query("DELETE FROM items WHERE id IN (:groupIds)")
    suspend fun deleteGroups(groupIds: List<Long>)

    @Delete
    fun deleteItem(item: ItemEntity)

    @Delete
    fun deleteItems(items: List<ItemEntity>)

    /**
     * Rows are matched by fid rather than id. An empty list matches nothing.
     */
    @Query("DELETE FROM items WHERE fid IN (:fids)")
    suspend fun deleteItemsByFids(fids: List<String>)

    /**
     * Removes only the list row. Its items stay unless deleteAllItemsWithListId also runs, and
     * deleteOrphanedDeletedItems later drops the soft-deleted ones.
     */
    @Query("DELETE FROM lists WHERE id = :listId")
    fun deleteList(listId: Long)

    /**
     * Removes soft-deleted items whose list row no longer exists, for example after deleteList.
     * Live items of a missing list are kept.
     */
    @Query("DELETE FROM items WHERE deleted = 1 AND list_id NOT IN (SELECT id FROM lists)")
    suspend fun deleteOrphanedDeletedItems()

    @Delete
    fun deleteTemplates(templates: List<TemplateEntity>)

    @Query("UPDATE items SET expanded = 1 WHERE list_id = :listId AND type = :groupType AND deleted = 0")
    fun expandAllGroups(listId: Long, groupType: Int = 1)

    @Query("UPDATE templates SET expanded = 1 WHERE type = :groupType")
    fun expandAllTemplateGroups(groupType: Int = 1)

    @Query("UPDATE items SET expanded = 1 WHERE type = :groupType AND deleted = 1 AND deleted_permanently = 0")
    fun expandAllTrashGroups(groupType: Int = 1)

    /**
     * BETWEEN includes both bounds, so a row checked exactly at startTime or endTime is returned.
     * Results are newest first.
     */
    @Query("SELECT * FROM checked_items WHERE checkedTime BETWEEN :startTime AND :endTime ORDER BY checkedTime DESC")
    fun getAllCheckedItemsHistory(startTime: Long, endTime: Long): LiveData<List<CheckedItemEntity>>

    @Query("SELECT * FROM templates WHERE isFavorite = 1")
    fun getAllFavoriteTemplates(): LiveData<List<TemplateEntity>>

    @Query("SELECT * FROM items WHERE deleted = 0")
    fun getAllItems(): LiveData<List<ItemEntity>>

    /**
     * Same query as getAllItems, but it returns a single snapshot instead of an observable.
     */
    @Query("SELECT * FROM items WHERE deleted = 0")
    fun getAllItemsNonLive(): List<ItemEntity>

    /**
     * Returns the ids of deleted rows among ids plus the deleted groups that those rows belong to,
     * so restoring a member also brings back its group. Example: ids [12], where item 12 has
     * group_id 5 and both are deleted, gives 12 and 5. Listed rows that are not deleted are left
     * out.
     */
    @Query("SELECT id FROM items WHERE deleted = 1 AND (id IN (:ids) OR id IN (SELECT group_id FROM items WHERE id IN (:ids)))")
    fun getAllItemsToRestore(ids: List<Long>): List<Long>

    @Query("SELECT * FROM items WHERE list_id = :listId AND deleted = 0")
    fun getAllItemsWithList(listId: Long): LiveData<List<ItemEntity>>

    @Query("SELECT * FROM items WHERE list_id = :listId AND deleted = 0")
    fun getAllItemsWithListNonLive(listId: Long): List<ItemEntity>

    @Query("SELECT * FROM lists WHERE deleted = 0 ORDER BY position")
    fun getAllLists(): LiveData<List<ListEntity>>

    @Query("SELECT * FROM lists WHERE deleted = 0 ORDER BY position")
    fun getAllListsNonLive(): List<ListEntity>

    /**
     * Unlike getAllListsNonLive, this includes soft-deleted lists while keeping the position
     * order.
     */
    @Query("SELECT * FROM lists ORDER BY position")
    fun getAllListsNonLiveIncludeDeleted(): List<ListEntity>

    @Query("SELECT * FROM templates WHERE isFavorite = 0")
    fun getAllNonFavoriteTemplates(): LiveData<List<TemplateEntity>>

    @Query("SELECT * FROM templates")
    fun getAllTemplates(): LiveData<List<TemplateEntity>>

    @Query("SELECT * FROM templates")
    suspend fun getAllTemplatesNonLive(): List<TemplateEntity>

    @Query("SELECT id FROM items WHERE type = :groupType AND deleted = 1 AND deleted_permanently = 0")
    fun getAllTrashGroupsIds(groupType: Int = 1): List<Long>

    /**
     * Newest deletions come first. Rows already flagged deleted_permanently are hidden even though
     * they still exist.
     */
    @Query("SELECT * FROM items WHERE deleted = 1 AND deleted_permanently = 0 ORDER BY deleted_time DESC")
    fun getAllTrashItems(): LiveData<List<ItemEntity>>

    @Query("SELECT * FROM checked_items WHERE itemId IN (:itemIds)")
    fun getCheckedItemsByItemIds(itemIds: List<Long>): List<CheckedItemEntity>

    /**
     * SUM yields NULL when no row falls in the range, hence the nullable Double.
     */
    @Query("SELECT SUM(itemPrice) FROM checked_items WHERE checkedTime BETWEEN :startTime AND :endTime")
    fun getCheckedItemsTotalPrice(startTime: Long, endTime: Long): LiveData<Double?>

    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND deleted = 0")
    fun getCountByListId(listId: Long): Int

    /**
     * Counts across all lists and only plain items (type 0), so group rows never add to the total.
     */
    @Query("SELECT COUNT(*) FROM items WHERE type = 0 AND checked = 0 AND deleted = 0")
    fun getCountOfAllUncheckedItems(): LiveData<Int>

    /**
     * A row needs sync while version differs from sync_version. Each mark, restore or move query
     * adds one to version, so the row counts here until sync_version catches up. Deleted rows are
     * counted too.
     */
    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND version != sync_version")
    fun getCountOfItemsNeedSync(listId: Long): Int

    @Query("SELECT id FROM items WHERE list_id = :listId AND type = :groupType AND expanded = 1 AND deleted = 0")
    fun getExpandedGroups(listId: Long, groupType: Int = 1): List<Long>

    @Query("SELECT id FROM templates WHERE type = :groupType AND expanded = 1")
    fun getExpandedGroupsTemplates(groupType: Int = 1): List<Long>

    @Query("SELECT id FROM items WHERE type = :groupType AND expanded = 1 AND deleted = 1 AND deleted_permanently = 0")
    fun getExpandedTrashGroups(groupType: Int = 1): List<Long>

    @Query("SELECT COUNT(*) FROM templates WHERE isFavorite = 1")
    fun getFavoriteTemplatesCount(): Int

    @Query("SELECT COUNT(*) FROM items WHERE type = :groupType AND deleted = 0")
    fun getGroupsCount(groupType: Int = 1): Int

    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND type = :groupType AND deleted = 0")
    fun getGroupsCountInList(listId: Long, groupType: Int = 1): Int

    /**
     * Selects live unchecked groups that have at least one live member and no live unchecked
     * member. Example: group 7 with two checked members is returned, while group 7 with no live
     * members is not, because the EXISTS clause needs one. Feed the result to markGroupsChecked.
     */
    @Query("SELECT g.id FROM items g WHERE g.list_id = :listId AND g.type = 1 AND g.deleted = 0 AND g.checked = 0 AND EXISTS (SELECT 1 FROM items c WHERE c.group_id = g.id AND c.deleted = 0) AND NOT EXISTS (SELECT 1 FROM items c WHERE c.group_id = g.id AND c.deleted = 0 AND c.checked = 0)")
    fun getGroupsToMarkChecked(listId: Long): List<Long>

    /**
     * Selects the reverse case: checked live groups that have at least one live unchecked member.
     * Feed the result to uncheckGroups.
     */
    @Query("SELECT g.id FROM items g WHERE g.list_id = :listId AND g.type = 1 AND g.deleted = 0 AND g.checked = 1 AND EXISTS (SELECT 1 FROM items c WHERE c.group_id = g.id AND c.deleted = 0 AND c.checked = 0)")
    fun getGroupsToUncheck(listId: Long): List<Long>

    /**
     * Has no deleted filter, so trash rows are returned too. Returns null when no row has that id.
     */
    @Query("SELECT * FROM items WHERE id = :id")
    fun getItemById(id: Long): ItemEntity?

    @Query("SELECT * FROM items WHERE text = :text AND list_id = :listId AND deleted = 0 LIMIT 1")
    fun getItemByTextAndListId(text: String, listId: Long): ItemEntity?

    @Query("SELECT * FROM items WHERE fid IN (:fids)")
    suspend fun getItemsByFids(fids: List<String>): List<ItemEntity>

    @Query("SELECT * FROM items WHERE id IN (:ids)")
    suspend fun getItemsByIds(ids: List<Long>): List<ItemEntity>

    /**
     * Reads SQLite's AUTOINCREMENT bookkeeping table. Returns null while no row for items exists
     * there, which is the case before the first insert.
     */
    @Query("SELECT seq FROM sqlite_sequence WHERE name = 'items'")
    fun getLastAutoIncrementId(): Long?

    @Query("SELECT seq FROM sqlite_sequence WHERE name = 'templates'")
    fun getLastAutoIncrementTemplateId(): Long?

    @Query("SELECT * FROM checked_items WHERE id IN (SELECT MAX(id) FROM checked_items GROUP BY itemName) ORDER BY checkedTime DESC")
    fun getLatestCheckedItems(): List<CheckedItemEntity>

    @Query("SELECT * FROM lists WHERE id = :id")
    fun getListById(id: Long): ListEntity?

    @Query("SELECT IFNULL(SUM(price), 0) FROM items WHERE list_id = :listId AND type = 0 AND checked = 1 AND deleted = 0")
    fun getListCheckedItemsPrice(listId: Long): Double

    /**
     * IFNULL turns the NULL sum of an empty set into 0, which is why the return type is not
     * nullable.
     */
    @Query("SELECT IFNULL(SUM(price), 0) FROM items WHERE list_id = :listId AND type = 0 AND checked = 0 AND deleted = 0")
    fun getListUncheckedItemsPrice(listId: Long): Double

    @Query("SELECT * FROM lists WHERE fid = :fid")
    fun getListsByFid(fid: String): List<ListEntity>

    @Query("SELECT * FROM lists WHERE name = :name AND deleted = 0")
    fun getListsByName(name: String): List<ListEntity>

    @Query("SELECT COUNT(*) FROM lists WHERE deleted = 0")
    fun getListsCount(): Int

    /**
     * Lists without any checked plain item get no row at all, so callers must treat a missing
     * listId as 0.
     */
    @Query("SELECT list_id AS listId, IFNULL(SUM(price), 0) AS totalCheckedPrice FROM items WHERE type = 0 AND checked = 1 AND deleted = 0 GROUP BY list_id")
    fun getListsTotalCheckedPrices(): List<ListTotalCheckedPrice>

    /**
     * MAX returns NULL when the list has no live rows, hence Long?. Groups and plain items share
     * the same position range.
     */
    @Query("SELECT MAX(position) FROM items WHERE list_id = :listId AND deleted = 0")
    fun getMaxDisplayOrder(listId: Long): Long?

    @Query("SELECT MAX(displayOrder) FROM templates")
    fun getMaxTemplateDisplayOrder(): Long?

    @Query("SELECT id, sync_version AS syncVersion FROM items WHERE id IN (:ids)")
    suspend fun getSyncVersionsForItems(ids: List<Long>): List<SyncVersionEntry>

    @Query("SELECT * FROM templates WHERE id = :id")
    fun getTemplateById(id: Long): TemplateEntity?

    @Query("SELECT COUNT(*) FROM templates WHERE type = :groupType")
    fun getTemplateGroupsCount(groupType: Int = 1): Int

    /**
     * Matches on text, an underscore and type joined together, so callers must build keys the same
     * way. Example: text Milk with type 0 gives the key Milk_0.
     */
    @Query("SELECT * FROM templates WHERE (text || '_' || type) IN (:keys)")
    suspend fun getTemplatesByTextTypeKeys(keys: List<String>): List<TemplateEntity>

    /**
     * Returns null when there are no live lists, because SUM over zero rows is NULL.
     */
    @Query("SELECT SUM(budget) FROM lists WHERE deleted = 0")
    fun getTotalBudget(): Double?

    @Query("SELECT SUM(i.price) FROM items i JOIN lists l ON i.list_id = l.id WHERE l.budget > 0 AND l.deleted = 0 AND i.type = 0 AND i.checked = 1 AND i.deleted = 0")
    fun getTotalCheckedItemsPriceWithBudget(): Double?

    @Query("SELECT COUNT(*) FROM items WHERE voice_input = 1")
    fun getVoiceInputItemsCount(): Int

    /**
     * Returns true when at least one of the given lists has fid != ''. An empty listIds gives
     * false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM lists WHERE id IN (:listIds) AND fid != '')")
    fun hasAnySharedList(listIds: List<Long>): Boolean

    @Insert
    fun insertCheckedItem(item: CheckedItemEntity): Long

    /**
     * Returns the new rowid that SQLite assigned.
     */
    @Insert
    fun insertItem(item: ItemEntity): Long

    @Insert
    fun insertItems(items: List<ItemEntity>): List<Long>

    @Insert
    fun insertList(list: ListEntity): Long

    @Insert
    fun insertTemplate(template: TemplateEntity): Long

    @Insert
    fun insertTemplates(templates: List<TemplateEntity>): List<Long>

    /**
     * Detaches live items in one list whose group_id no longer names a live group row, for example
     * after deleteGroup. Both group_id and group_fid are reset.
     */
    @Query("UPDATE items SET group_id = 0, group_fid = '' WHERE list_id = :listId AND group_id != 0 AND deleted = 0 AND group_id NOT IN (SELECT id FROM items WHERE type = :groupType AND deleted = 0)")
    suspend fun makeOrphanedItemsStandalone(listId: Long, groupType: Int = 1)

    @Query("UPDATE templates SET groupId = 0 WHERE groupId != 0 AND groupId NOT IN (SELECT id FROM templates WHERE type = :groupType)")
    suspend fun makeOrphanedTemplatesStandalone(groupType: Int = 1)

    /**
     * Applies the same repair inside trash: a trashed item whose group is not itself in trash
     * becomes standalone.
     */
    @Query("UPDATE items SET group_id = 0, group_fid = '' WHERE group_id != 0 AND deleted = 1 AND deleted_permanently = 0 AND group_id NOT IN (SELECT id FROM items WHERE type = :groupType AND deleted = 1 AND deleted_permanently = 0)")
    suspend fun makeOrphanedTrashItemsStandalone(groupType: Int = 1)

    /**
     * Flags every soft-deleted item, so the next clearTrashItems removes all of them.
     */
    @Query("UPDATE items SET deleted_permanently = 1 WHERE deleted = 1")
    suspend fun markAllTrashItemsAsDeletedPermanently()

    /**
     * Covers every live row of the list, groups included, whereas markAsDeletedItemsWithListId
     * limits itself to type 0.
     */
    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE list_id = :listId AND deleted = 0")
    suspend fun markAsDeletedAllItemsWithListId(listId: Long, deletedTime: Long)

    /**
     * Takes SQLite's current Unix seconds times 1000, so deleted_time is in milliseconds like the
     * deletedTime parameters, but only to whole seconds. Returns the number of rows changed.
     */
    @Query("UPDATE items SET deleted = 1, deleted_time = CAST(strftime('%s', 'now') AS INTEGER) * 1000, version = version + 1 WHERE list_id = :listId AND type = 0 AND checked = 1 AND deleted = 0")
    suspend fun markAsDeletedCheckedItemsWithListId(listId: Long): Int

    /**
     * Soft-deletes the group row and all its live members in one statement, so they share one
     * deleted_time.
     */
    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE (id = :groupId OR group_id = :groupId) AND deleted = 0")
    suspend fun markAsDeletedGroup(groupId: Long, deletedTime: Long)

    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE (id IN (:groupIds) OR group_id IN (:groupIds)) AND deleted = 0")
    suspend fun markAsDeletedGroups(groupIds: List<Long>, deletedTime: Long)

    /**
     * Has no deleted filter, so an already deleted row gets a new time and another version bump.
     */
    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE fid = :fid")
    suspend fun markAsDeletedItem(fid: String, deletedTime: Long)

    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE id IN (:ids)")
    suspend fun markAsDeletedItems(ids: List<Long>, deletedTime: Long)

    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE fid IN (:fids)")
    suspend fun markAsDeletedItemsByFids(fids: List<String>, deletedTime: Long)

    @Query("UPDATE items SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE list_id = :listId AND type = 0 AND deleted = 0")
    suspend fun markAsDeletedItemsWithListId(listId: Long, deletedTime: Long)

    /**
     * Marks only the list row. Its items need one of the item queries.
     */
    @Query("UPDATE lists SET deleted = 1, deleted_time = :deletedTime, version = version + 1 WHERE id = :listId")
    fun markAsDeletedList(listId: Long, deletedTime: Long)

    /**
     * Does not check type, so it relies on ids coming from getGroupsToMarkChecked.
     */
    @Query("UPDATE items SET checked = 1, checked_time = :checkedTime, version = version + 1 WHERE id IN (:groupIds)")
    fun markGroupsChecked(groupIds: List<Long>, checkedTime: Long)

    /**
     * time is a cutoff in the same unit as deleted_time. Example: now minus 30 days in
     * milliseconds flags everything deleted earlier, and clearTrashItems then removes those rows.
     */
    @Query("UPDATE items SET deleted_permanently = 1 WHERE deleted = 1 AND deleted_time < :time")
    fun markOldTrashItems(time: Long)

    @Query("UPDATE items SET deleted_permanently = 1 WHERE id IN (:ids)")
    suspend fun markTrashItemsAsDeletedPermanently(ids: List<Long>)

    /**
     * group_id is left unchanged, so a member moved without its group keeps a link that
     * makeOrphanedItemsStandalone may later clear.
     */
    @Query("UPDATE items SET list_id = :listId, version = version + 1 WHERE id IN (:itemIds)")
    fun moveItemsToList(itemIds: List<Long>, listId: Long)

    /**
     * Unchecks live checked groups that have no live members. Unlike uncheckGroups, it does not
     * raise version.
     */
    @Query("UPDATE items SET checked = 0, checked_time = 0 WHERE list_id = :listId AND type = :groupType AND deleted = 0 AND checked = 1 AND NOT EXISTS (SELECT 1 FROM items c WHERE c.group_id = items.id AND c.deleted = 0)")
    suspend fun resetEmptyGroupsCheckedState(listId: Long, groupType: Int = 1)

    /**
     * Brings back soft-deleted lists that own any of the given items, so restored items do not end
     * up inside a hidden list. The item rows are looked up whatever their deleted state, so this
     * can run before or after restoreTrashItems.
     */
    @Query("UPDATE lists SET deleted = 0, deleted_time = 0 WHERE deleted = 1 AND id IN (SELECT list_id FROM items WHERE id IN (:itemIds))")
    fun restoreParentTrashLists(itemIds: List<Long>)

    /**
     * deleted_permanently is left as is, and getAllItemsToRestore supplies the ids, including
     * parent groups.
     */
    @Query("UPDATE items SET deleted = 0, deleted_time = 0, version = version + 1 WHERE id IN (:ids)")
    fun restoreTrashItems(ids: List<Long>)

    /**
     * Runs block once inside one database transaction: if it throws, none of its writes are kept.
     */
    @Transaction
    suspend fun runInTransaction(block: suspend () -> Unit) {
        // The @Transaction annotation makes Room open the transaction around this call. The
        // block's DAO calls join it, and an exception rolls all of them back.
        block()
    }

    /** Same as runInTransaction; used where a batch of updates must land together. */
    @Transaction
    suspend fun updateInTransaction(block: suspend () -> Unit) {
        block()
    }

    /**
     * Room binds the Boolean as 1 or 0. There is no type or deleted filter; setTrashGroupExpanded
     * runs the same statement.
     */
    @Query("UPDATE items SET expanded = :expanded WHERE id = :groupId")
    fun setGroupExpanded(groupId: Long, expanded: Boolean)

    @Query("UPDATE templates SET expanded = :expanded WHERE id = :groupId")
    fun setGroupTemplateExpanded(groupId: Long, expanded: Boolean)

    /**
     * Detaches every member of the given groups and leaves the group rows untouched.
     */
    @Query("UPDATE items SET group_id = 0, group_fid = '' WHERE group_id IN (:groupIds)")
    fun setItemsInGroupsStandalone(groupIds: List<Long>)

    @Query("UPDATE items SET expanded = :expanded WHERE id = :groupId")
    fun setTrashGroupExpanded(groupId: Long, expanded: Boolean)

    /**
     * Keeps the size most recently deleted rows by deleted_time, flagged or not, and physically
     * removes the rest. Example: with 120 deleted rows and size 100, the 20 oldest go. With size 0
     * the subquery is empty, so every deleted row goes.
     */
    @Query("DELETE FROM items WHERE deleted = 1 AND id NOT IN (SELECT id FROM items WHERE deleted = 1 ORDER BY deleted_time DESC LIMIT :size)")
    fun shrinkTrashToSize(size: Int)

    /**
     * Counterpart of markGroupsChecked. It clears checked_time and raises version.
     */
    @Query("UPDATE items SET checked = 0, checked_time = 0, version = version + 1 WHERE id IN (:groupIds)")
    fun uncheckGroups(groupIds: List<Long>)

    /**
     * Finds the history row by item and exact checkedTime, so a different timestamp updates
     * nothing.
     */
    @Query("UPDATE checked_items SET itemPrice = :price WHERE itemId = :itemId AND checkedTime = :checkedTime")
    fun updateCheckedItemPrice(itemId: Long, checkedTime: Long, price: Double)

    /**
     * Sets each row of the list to its 1-based rank, ordered by position with ties broken by id.
     * The rank counts the rows that sort before it or equal to it, matched as an id,id string
     * pair. Example: positions id10=5, id11=5, id12=2 become 2, 3 and 1.
     */
    @Query("UPDATE items SET position = (SELECT COUNT(*) FROM items o WHERE o.list_id = :listId AND (o.id || ',' || items.id) IN (SELECT a.id || ',' || b.id FROM items a, items b WHERE a.list_id = :listId AND b.list_id = :listId AND (a.position < b.position OR (a.position = b.position AND a.id <= b.id)))) WHERE list_id = :listId")
    fun updateDisplayOrderForList(listId: Long)

    @Update
    fun updateItem(item: ItemEntity)

    @Update
    fun updateItems(items: List<ItemEntity>)

    /**
     * Copies the group's color onto every member. If no row has groupId, the subquery yields NULL
     * for the members.
     */
    @Query("UPDATE items SET color = (SELECT g.color FROM items g WHERE g.id = :groupId) WHERE group_id = :groupId")
    fun updateItemsColorToMatchGroup(groupId: Long)

    @Update
    fun updateList(list: ListEntity)

    @Query("UPDATE lists SET position = :displayOrder WHERE id = :id")
    fun updateListDisplayOrder(id: Long, displayOrder: Int)

    @Update
    fun updateLists(lists: List<ListEntity>)

    // Pairs ids and displayOrders by index
    fun updateListsDisplayOrders(ids: List<Long>, displayOrders: List<Int>) {
        // displayOrders is read at the same index as ids, so it must be at least as long.
        // Otherwise an IndexOutOfBoundsException is thrown after the earlier updates have already
        // run.
        val size = ids.size
        for (i in 0 until size) {
            // Each call commits on its own unless the caller wraps the loop in a transaction such
            // as runInTransaction.
            updateListDisplayOrder(ids[i], displayOrders[i])
        }
    }

    @Update
    fun updateTemplate(template: TemplateEntity)

    @Update
    fun updateTemplates(templates: List<TemplateEntity>)

    // Number of items of a list, for the "new item N" title
    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND type = 0 AND deleted = 0")
    fun countItemsInList(listId: Long): Int

    // Number of the other items of a group, for the "new item N" title of an item in that group
    @Query("SELECT COUNT(*) FROM items WHERE group_id = :groupId AND id != :itemId AND deleted = 0")
    fun countItemsByIds(itemId: Long, groupId: Long): Int

    // Number of expense (checked history) rows of a list made from the given item
    @Query("SELECT COUNT(*) FROM checked_items WHERE listId = :listId AND itemId = :itemId")
    fun countExpandedItemsByExpensesId(listId: Long, itemId: Long): Int

    /**
     * Checks live groups in every list, not in one list.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM items WHERE type = 1 AND expanded = 1 AND deleted = 0)")
    fun anyExpanded(): Boolean

    @Query("SELECT * FROM items WHERE type = 1 AND deleted = 0")
    suspend fun getAllGroups(): List<ItemEntity>

    /**
     * Picks the live list with the lowest position, or null when there are none.
     */
    @Query("SELECT * FROM lists WHERE deleted = 0 ORDER BY position LIMIT 1")
    fun getFirstList(): ListEntity?

    @Query("SELECT COUNT(*) FROM items WHERE list_id = :listId AND type = 0 AND checked = 0 AND deleted = 0")
    fun getUncheckedCountOfList(listId: Long): Int

    /**
     * The same query as getListsTotalCheckedPrices, so both return the same rows.
     */
    @Query("SELECT list_id AS listId, IFNULL(SUM(price), 0) AS totalCheckedPrice FROM items WHERE type = 0 AND checked = 1 AND deleted = 0 GROUP BY list_id")
    fun getListTotalCheckedPrice(): List<ListTotalCheckedPrice>

    /**
     * Lists without unchecked plain items produce no row.
     */
    @Query("SELECT list_id AS listId, COUNT(*) AS count FROM items WHERE type = 0 AND checked = 0 AND deleted = 0 GROUP BY list_id")
    fun getUncheckedCounts(): LiveData<List<ListItemCount>>

    // Whether a template group with this id exists
    @Query("SELECT EXISTS(SELECT 1 FROM templates WHERE id = :groupId AND type = 1)")
    fun isGroupIdExists(groupId: Long): Boolean

    /**
     * Holds the rows of getSyncVersionsForItems; the AS syncVersion alias maps the sync_version
     * column onto this field.
     */
    data class SyncVersionEntry(val id: Long, val syncVersion: Long)
}
