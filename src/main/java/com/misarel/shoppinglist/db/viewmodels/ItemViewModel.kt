/*
 * Wraps ItemDao for the item screens: it exposes every stored item as one LiveData, writes changes
 * on the IO dispatcher and sorts rows for display. Deletion is soft, by timestamp, and is followed
 * by DAO passes over the list's groups. Copies take two inserts, first top-level rows and group
 * headers, then children whose group ids are remapped to the new headers. The cached list.value
 * and the oldList snapshot are the shared state, and getUpdatedAndDeletedItems replaces the
 * snapshot on every call. Sorting places each row by its group header, or by itself when it has
 * none, so children stay under their header.
 */
package com.misarel.shoppinglist.db.viewmodels

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import java.text.Collator
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemViewModel(
    internal val itemDao: ItemDao
) : ViewModel() {

    /**
     * Holds rows of all lists; callers filter by listId. Its value stays null until the query has
     * delivered, which getItemsById and insertItem check.
     */
    var list: LiveData<List<ItemEntity>> = itemDao.getAllItems()
    /**
     * Starts empty, so the first diff reports every row as updated and none as deleted.
     */
    private var oldList = listOf<ItemEntity>()

    /**
     * The group passes run after the items are marked, in this fixed order, and the callback runs
     * only after all of them. The mark and the group check use separate timestamps.
     */
    fun deleteItems(items: List<ItemEntity>, listId: Long, onCompletion: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            val timestamp = System.currentTimeMillis()
            itemDao.markAsDeletedItems(items.map { it.id }, timestamp)
            itemDao.makeOrphanedItemsStandalone(listId)
            itemDao.resetEmptyGroupsCheckedState(listId)
            
            val groupsToCheck = itemDao.getGroupsToMarkChecked(listId)
            if (groupsToCheck.isNotEmpty()) {
                itemDao.markGroupsChecked(groupsToCheck, System.currentTimeMillis())
            }
            
            val groupsToUncheck = itemDao.getGroupsToUncheck(listId)
            if (groupsToUncheck.isNotEmpty()) {
                itemDao.uncheckGroups(groupsToUncheck)
            }
            
            // The callback runs on the main thread, so it may touch views.
            withContext(Dispatchers.Main) {
                onCompletion()
            }
        }
    }

    /**
     * Returns only the inserted groups, with their new ids, in displayOrder. Top-level rows
     * (groupId 0) are appended after the list's maximum order while children keep theirs. The
     * index counts children too: with max 7 and rows sorted as top, child, top, the top rows get 8
     * and 10. Rows whose type is neither 0 nor 1 are not inserted.
     */
    private suspend fun copyWithNewDisplayOrderReturnGroups(list: List<ItemEntity>, listId: Long): List<ItemEntity> {
        // An empty target list gives null, so numbering starts at 1.
        val maxOrder = itemDao.getMaxDisplayOrder(listId) ?: 0L
        val startOrder = maxOrder + 1
        val copied = list.sortedBy { it.displayOrder }
            .mapIndexed { index, item -> item.copy(
                id = 0,
                fid = UUID.randomUUID().toString(),
                listId = listId,
                displayOrder = if (item.groupId == 0L) startOrder + index else item.displayOrder
            ) }
        val items = copied.filter { it.type == 0 }
        val groups = copied.filter { it.type == 1 }
        itemDao.insertItems(items)
        TemplateViewModel.insertItemsToDictionary(itemDao, items)
        // Group ids are paired with the copies by index, which needs one returned id per group in
        // insert order.
        val insertedGroupIds = itemDao.insertItems(groups)
        return groups.mapIndexed { index, group ->
            group.copy(id = insertedGroupIds[index])
        }
    }

    /**
     * Children must be inserted after their headers, because they need the headers' new ids and
     * fids. The helper uses the property itemDao, not this parameter.
     */
    internal suspend fun copyGroupsAndItemsToListWithAssociations(list: List<ItemEntity>, listId: Long, itemDao: ItemDao) {
        // Top-level rows and headers are copied unchecked; children later keep their checked
        // state.
        val groups = list.filter { it.groupId == 0L || it.type == 1 }.map { 
            it.copy(id = 0, listId = listId, checked = false) 
        }
        
        val insertedGroups = copyWithNewDisplayOrderReturnGroups(groups, listId)
        // Inserted groups come back in display order, so sorting the originals the same way pairs them up by index
        val groupIdMapping = mutableMapOf<Long, ItemEntity>()
        list.filter { it.type == 1 }.sortedBy { it.displayOrder }.forEachIndexed { index, originalGroup ->
            groupIdMapping[originalGroup.id] = insertedGroups[index]
        }
        
        // A child whose group is not in the copied list gets groupId 0, so the second insert
        // treats it as top-level and appends it after the others.
        val items = list.filter { it.groupId > 0 }.map { item ->
            val newGroupId = groupIdMapping[item.groupId]?.id ?: 0L
            val newFid = groupIdMapping[item.groupId]?.fid ?: ""
            item.copy(id = 0, groupId = newGroupId, groupFid = newFid, listId = listId)
        }
        
        copyWithNewDisplayOrderReturnGroups(items, listId)
    }

    fun moveItemsTo(items: List<ItemEntity>, copyToListId: Long, onCompletion: () -> Unit = {}) {
        val timestamp = System.currentTimeMillis()
        // This scope is not tied to the ViewModel, so the move is not cancelled when the ViewModel
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            
            // All moved rows share one updateTime and each bumps its own version.
            itemDao.runInTransaction {
                // Each row is written from the passed object rather than re-read, so all its other
                // fields come from the caller.
                items.forEach { item ->
                    itemDao.updateItem(item.copy(
                        listId = copyToListId,
                        updateTime = timestamp,
                        version = item.version + 1
                    ))
                }
            }
            
            withContext(Dispatchers.Main) {
                onCompletion()
            }
        }
    }

    /**
     * Reads the cached snapshot without querying. It returns a new empty list when nothing has
     * loaded yet.
     */
    fun getItemsById(listId: Long): MutableList<ItemEntity> {
        val items = mutableListOf<ItemEntity>()
        if (list.value != null) {
            list.value!!.forEach { item -> if (listId == item.listId) items.add(item) }
        }
        return items
    }

    private fun getItemsWithListIdCount(listId: Long): Long {
        var count = 0L
        // Throws if the LiveData has not delivered a value yet.
        list.value!!.forEach { item -> if (item.listId == listId) count++ }
        return count
    }

    /**
     * Returns the new row id, the updated row's id, or 0 when the list is not loaded or the row no
     * longer exists.
     */
    suspend fun insertItem(itemEntity: ItemEntity, listId: Long): Long {
        var itemId = 0L
        withContext(Dispatchers.IO) {
            if (list.value == null) {
                itemId = 0L
                return@withContext
            }
            itemId = 0L
            val timestamp = System.currentTimeMillis()
            if (itemEntity.id == 0L) {
                // New rows take the last auto-increment id as displayOrder: if it is 41, the row
                // gets order 41.
                val maxId = itemDao.getLastAutoIncrementId() ?: 0L
                itemId = itemDao.insertItem(itemEntity.copy(
                    fid = UUID.randomUUID().toString(),
                    listId = listId,
                    displayOrder = maxId,
                    updateTime = timestamp,
                    version = 0L
                ))
            } else {
                // Updates re-read the row and copy over only the editable fields. updateTime stays
                // as stored and version goes up by one.
                val currentItem = itemDao.getItemById(itemEntity.id)
                if (currentItem != null) {
                    val item = currentItem.copy(
                        text = itemEntity.text,
                        highPriority = itemEntity.highPriority,
                        price = itemEntity.price,
                        color = itemEntity.color,
                        version = currentItem.version + 1,
                        quantityReal = itemEntity.quantityReal,
                        measureUnit = itemEntity.measureUnit
                    )
                    itemDao.updateItem(item)
                    itemId = item.id
                }
            }
        }
        return itemId
    }

    fun updateItemsOrder(items: List<ItemEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            itemDao.updateInTransaction {
                // The passed list's order becomes the stored order 0 to n-1, whatever the previous
                // values were.
                items.forEachIndexed { index, it ->
                    val currentItem = itemDao.getItemById(it.id)
                    // Rows no longer in the database are skipped; the shown position becomes
                    // displayOrder, and the group (id, fid, colour) is taken from the input.
                    if (currentItem != null) {
                        val item = currentItem.copy(
                            displayOrder = index.toLong(),
                            groupId = it.groupId, groupFid = it.groupFid, color = it.color,
                            version = currentItem.version + 1
                        )
                        itemDao.updateItem(item)
                    }
                }
            }
        }
    }

    fun getUpdatedAndDeletedItems(newList: List<ItemEntity>): Pair<MutableList<ItemEntity>, MutableList<ItemEntity>> {
        val updated = mutableListOf<ItemEntity>()
        val deleted = mutableListOf<ItemEntity>()
        // A row counts as updated when its id is new or it differs from the old row with the same
        // id. For example, old [A, B] and new [A changed, C] give updated [A changed, C] and
        // deleted [B].
        newList.forEach { item -> if (oldList.find { it.id == item.id }?.equals(item) != true) updated.add(item) }
        deleted.addAll(ArrayList(oldList.filter { itO -> newList.none { itN -> itN.id == itO.id } }))
        // Calling twice with the same list gives two empty lists the second time.
        oldList = newList
        return Pair(updated, deleted)
    }

    /**
     * Unlike deleteItems, this runs no group passes and has no callback.
     */
    fun deleteAllItems(listId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            itemDao.markAsDeletedAllItemsWithListId(listId, System.currentTimeMillis())
        }
    }

    fun copyItemsTo(items: List<ItemEntity>, targetListId: Long, activity: AppCompatActivity, onCompletion: () -> Unit = {}) {
        // The copy goes through the free version's groups limit (copyItemsToBody).
        CoroutineScope(Dispatchers.IO).launch {
            copyItemsToBody(items, activity, targetListId, onCompletion)
        }
    }

    /**
     * Any mode other than ALPHA falls to the custom order in sort.
     */
    enum class SortMode { CUSTOM, ALPHA }

    companion object {
        // Items are kept together with their group header; groups are looked up by id
        private fun sortAlpha(list: List<ItemEntity>): List<ItemEntity> {
            // Compares text by the device locale's rules instead of by raw character codes.
            val collator = Collator.getInstance(Locale.getDefault())
            val groups = list.filter { it.type == 1 }.associateBy { it.id }
            // Rows compare first by their anchor, which is the group they belong to or else the
            // row itself. Ties between anchors with the same text go to the higher id, so two
            // groups with the same name don't mix their children. Example: standalone Bread and
            // group Fruit (header groupId 0) with children pear and apple give Bread, Fruit,
            // apple, pear.
            return list.sortedWith(
                // Checked rows (and checked groups with their children) go to the checked part below.
                compareBy<ItemEntity> { (groups[it.groupId] ?: it).checked }
                    .thenBy(collator) { (groups[it.groupId] ?: it).text ?: "" }
                    .thenByDescending { (groups[it.groupId] ?: it).id }
                    .thenBy { it.groupId }
                    .thenBy { it.checked }
                    .thenBy(collator) { it.text ?: "" }
                    .thenByDescending { it.highPriority }
                    .thenByDescending { it.updateTime }
            )
        }

        /**
         * Anchor ties on displayOrder are broken by updateTime, version, id and fid. This keeps
         * each group's rows together, and inside a group the same keys order the rows themselves.
         */
        private fun sortCustom(list: List<ItemEntity>): List<ItemEntity> {
            val groups = list.filter { it.type == 1 }.associateBy { it.id }
            return list.sortedWith(
                // Checked rows (and checked groups with their children) go to the checked part below.
                compareBy<ItemEntity> { (groups[it.groupId] ?: it).checked }
                    .thenBy { (groups[it.groupId] ?: it).displayOrder }
                    .thenByDescending { (groups[it.groupId] ?: it).updateTime }
                    .thenByDescending { (groups[it.groupId] ?: it).version }
                    .thenByDescending { (groups[it.groupId] ?: it).id }
                    .thenByDescending { (groups[it.groupId] ?: it).fid }
                    .thenBy { it.groupId }
                    .thenBy { it.checked }
                    .thenBy { it.displayOrder }
                    .thenByDescending { it.updateTime }
                    .thenByDescending { it.version }
                    .thenByDescending { it.id }
                    .thenByDescending { it.fid }
            )
        }

        fun sort(items: List<ItemEntity>, mode: SortMode) =
            if (mode == SortMode.ALPHA) sortAlpha(items) else sortCustom(items)
    }
}
