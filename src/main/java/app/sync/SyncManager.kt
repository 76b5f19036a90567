/*
 * Keeps a user's shopping-list items in step between the local database and Firestore, where each
 * list's items live under an "items" collection and deletion markers under a "deleted" collection.
 * Pure filters compare local and server copies by fid, using version and syncVersion to pick which
 * side is newer, and batch helpers upload, delete or restore the chosen items. syncList runs one
 * list's sync under a shared Mutex, so overlapping calls return without doing anything, and it
 * always reports completion through onSyncFinished. Several helpers start their own IO coroutines
 * and return at once, so callers get no result or error from them.
 */
package app.sync

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

object SyncManager {
    /** The object itself, under the name the Java and Kotlin callers read. */
    @JvmField
    val instance: SyncManager = this

    /**
     * Acquired only with tryLock in syncList, so a second sync never waits for the first; it is
     * skipped. The lock is released in syncList's finally block.
     */
    @JvmField
    val syncMutex: Mutex = Mutex()

    /** Set while a sync dialog is showing; its OK button clears it. */
    @JvmField
    var isSyncing = false

    /**
     * Returns at once: the work runs on a new IO scope that is not tied to any lifecycle, and
     * nothing is launched for an empty list.
     */
    @JvmStatic
    fun syncItemsInBackground(dao: ItemDao, list: ArrayList<ItemEntity>, listId: Long) {
        if (list.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                ListSyncCoroutine(dao, list, listId)
            }
        }
    }

    /**
     * Despite its name, the listId parameter carries the items and id carries the list id, passed
     * on in that order.
     */
    private suspend fun ListSyncCoroutine(dao: ItemDao, listId: ArrayList<ItemEntity>, id: Long) {
        updateSyncedItems(dao, listId, id)
    }

    /** Applies server changes to the local rows in the background, like syncItemsInBackground. */
    @JvmStatic
    fun deleteOutdatedItems(dao: ItemDao, items: List<ItemEntity>, listId: Long) {
        syncItemsInBackground(dao, ArrayList(items), listId)
    }

    /**
     * Marks local items deleted that the server lists as deleted, in the background.
     */
    @JvmStatic
    fun resyncItems(dao: ItemDao, localItems: List<ItemEntity>, listId: Long, serverDeleted: List<ItemEntity>) {
        // Only localItems gates the launch; an empty serverDeleted list still starts the
        // coroutine.
        if (localItems.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                removeDeletedItems(dao, localItems, listId, serverDeleted)
            }
        }
    }

    /**
     * Detaches orphaned items from their groups, resets the checked state of empty groups
     * and collapses groups whose items are all checked.
     */
    @JvmStatic
    suspend fun cleanUpGroups(dao: ItemDao, listId: Long) {
        // Unlike the first two DAO calls, the third is given no listId.
        dao.makeOrphanedItemsStandalone(listId)
        dao.resetEmptyGroupsCheckedState(listId)
        dao.collapseAllGroupsIfAllItemsChecked()
    }

    @JvmStatic
    fun onSyncFinished(callback: (() -> Unit)?) {
        if (callback != null) {
            // The callback is posted to the main thread, so the log line below runs before it.
            // With a null callback only the log is written.
            CoroutineScope(Dispatchers.Main).launch {
                ActionCallbackCoroutine(callback)
            }
        }

        Log.d("Sync", "Sync completed (or failed safely).")
    }

    private suspend fun ActionCallbackCoroutine(callback: () -> Unit) {
        callback()
    }

    @JvmStatic
    suspend fun moveItemsToDeleted(firestore: FirebaseFirestore, userRef: DocumentReference, items: ArrayList<ItemEntity>) {
        if (items.isEmpty()) return

        val safeToDelete = ArrayList<ItemEntity>()
        for (item in items) {
            try {
                // Reads each item's server document one at a time before anything is deleted.
                val itemSnap = userRef.collection("items").document(item.fid).get().await()
                // A missing document or a missing "version" field counts as version 0, so any item
                // with syncVersion of at least 0 passes the check.
                val serverVersion = itemSnap.getLong("version") ?: 0L

                // Deletes only items the device has seen at the server's latest version. For
                // example, syncVersion 3 against server version 3 is deleted, but against server
                // version 4 it is skipped.
                if (item.syncVersion >= serverVersion) {
                    safeToDelete.add(item)
                } else {
                    Log.d("Sync", "⏩ Skipped deleting ${item.fid} (local syncVersion ${item.syncVersion} < server version $serverVersion)")
                }
            } catch (e: Exception) {
                // A failed read drops just that item from the deletion and lets the loop continue.
                Log.e("Sync", "❌ Failed to fetch server version for item ${item.fid}: ${e.message}", e)
            }
        }

        if (safeToDelete.isEmpty()) {
            Log.d("Sync", "ℹ️ No items passed syncVersion check for deletion.")
            return
        }

        // Each item's removal from "items" and its marker in "deleted" go into the same batch, so
        // they commit together or not at all. A failed commit is not caught here and reaches the
        // caller.
        val batch = firestore.batch()
        for (item in safeToDelete) {
            val itemRef = userRef.collection("items").document(item.fid)
            val deletedRef = userRef.collection("deleted").document(item.fid)
            batch.delete(itemRef)
            batch.set(deletedRef, mapOf("deletedAt" to FieldValue.serverTimestamp()))
        }
        batch.commit().await()
        Log.d("Sync", "✅ Deleted ${safeToDelete.size} items from 'items' and moved to 'deleted'")
    }


    /**
     * Uploads updated items to Firestore in a single batch, incrementing their server version,
     * then stores the new sync versions locally.
     */
    @JvmStatic
    suspend fun uploadUpdatedItems(firestore: FirebaseFirestore, userRef: DocumentReference, items: ArrayList<ItemEntity>, dao: ItemDao) {
        if (items.isEmpty()) return

        val batch = firestore.batch()
        // Maps each fid to its document reference; items sharing a fid map to the same reference.
        val updates = items.associate { it.fid to userRef.collection("items").document(it.fid) }

        for (item in items) {
            val ref = updates[item.fid]!!
            val dataToUpdate = mapOf(
                "groupFid" to item.groupFid,
                "text" to item.text,
                "quantity" to item.quantity,
                "quantityReal" to item.quantityReal,
                "checked" to item.checked,
                "checkedTime" to item.checkedTime,
                "displayOrder" to item.displayOrder,
                "updateTime" to item.updateTime,
                "highPriority" to item.highPriority,
                "price" to item.price,
                "color" to item.color,
                "measureUnit" to item.measureUnit,
                "barcode" to item.barcode,
                "version" to FieldValue.increment(1)
            )
            // A Firestore batch update requires the document to exist, so an item missing from the
            // server makes the whole commit fail.
            batch.update(ref, dataToUpdate)
        }

        // The local syncVersion is written only after this commit succeeds.
        batch.commit().await()
        Log.d("Sync", "✅ Committed ${items.size} updates to Firestore")

        val updated = coroutineScope {
            // The new syncVersion comes from the local version, not from the server. An item with
            // version 5 is stored with syncVersion 6, matching the server's increment of one.
            items.mapNotNull { item ->
                item.copy(syncVersion = item.version + 1)
            }
        }

        if (updated.isNotEmpty()) {
            dao.updateItems(updated)
            Log.d("Sync", "✅ Updated local syncVersion for committed items: $updated")
        }
    }

    /**
     * Returns server items whose fid is missing from the local list.
     */
    @JvmStatic
    fun itemsNotIn(localItems: List<ItemEntity>, serverItems: List<ItemEntity>): List<ItemEntity> =
        serverItems.filter { serverItem -> localItems.none { it.fid == serverItem.fid } }

    /**
     * Returns local items missing in server list AND not marked as deleted.
     */
    @JvmStatic
    fun liveItemsNotIn(localItems: List<ItemEntity>, serverItems: List<ItemEntity>): List<ItemEntity> =
        localItems
            .filter { local -> serverItems.none { it.fid == local.fid } }
            .filterNot { it.deleted }

    /**
     * Returns local items whose version is newer than that of the matching server item.
     */
    @JvmStatic
    fun itemsNewerThanServer(localItems: List<ItemEntity>, serverItems: List<ItemEntity>): List<ItemEntity> =
        localItems.filter { local ->
            val server = serverItems.firstOrNull { it.fid == local.fid }
            // Items that exist only locally are never returned here; itemsNotIn and liveItemsNotIn
            // cover those cases.
            server != null && local.version > server.version
        }

    /**
     * Returns server items that are missing locally or newer than the local synced version.
     */
    @JvmStatic
    fun itemsNewerThanSynced(localItems: List<ItemEntity>, serverItems: List<ItemEntity>): List<ItemEntity> =
        serverItems.filter { server ->
            val serverItem = localItems.firstOrNull { server.fid == it.fid }
            // Server version 4 against a local syncVersion of 3 is returned; equal values are not.
            serverItem == null || server.version > serverItem.syncVersion
        }

    /**
     * Fetches all items and deleted items for a userRef document.
     * Returns a Pair(itemsList, deletedList), or two empty lists on failure.
     */
    @JvmStatic
    suspend fun fetchServerItems(userRef: DocumentReference): Pair<List<ItemEntity>, List<ItemEntity>> {
        // Both reads share one try, so a failure of the "deleted" read also discards the items
        // already read. Callers cannot tell a failure from an empty server.
        return try {
            val itemsSnap = userRef.collection("items").get().await()
            val items = FirestoreRepository.parseItems(itemsSnap)
            val deletedSnap = userRef.collection("deleted").get().await()
            val deleted = FirestoreRepository.parseItems(deletedSnap)
            Log.d("Firestore", "✅ Retrieved ${items.size} items, ${deleted.size} deleted")
            Pair(items, deleted)
        } catch (e: Exception) {
            Log.e("Firestore", "❌ Error fetching items: " + e.message, e)
            Pair(emptyList(), emptyList())
        }
    }

    /**
     * Uploads new items to Firestore in a single batch and resets their local versions.
     */
    @JvmStatic
    suspend fun uploadNewItems(firestore: FirebaseFirestore, userRef: DocumentReference, items: ArrayList<ItemEntity>, dao: ItemDao) {
        if (items.isEmpty()) return

        val batch = firestore.batch()

        for (item in items) {
            val ref = userRef.collection("items").document(item.fid)
            val map = mapOf(
                "fid" to item.fid,
                "type" to item.type,
                "groupFid" to item.groupFid,
                "text" to item.text,
                "quantity" to item.quantity,
                "quantityReal" to item.quantityReal,
                "checked" to item.checked,
                "checkedTime" to item.checkedTime,
                "displayOrder" to item.displayOrder,
                "updateTime" to item.updateTime,
                "highPriority" to item.highPriority,
                "price" to item.price,
                "color" to item.color,
                "measureUnit" to item.measureUnit,
                "barcode" to item.barcode,
                "version" to 0L
            )

            // set overwrites any existing document with this fid, and the server version starts at
            // 0.
            batch.set(ref, map)
        }

        // Local version and syncVersion are both set to 0 to match the server's starting version.
        dao.updateItems(items.map { it.copy(version = 0, syncVersion = 0) })
        batch.commit().await()
        Log.d("Sync", "✅ Inserted ${items.size} new items into Firestore")
    }

    /**
     * Maps items to their stored local copies: takes the local id and, when the group exists
     * locally, the local group id. Items without a local copy are dropped.
     */
    @JvmStatic
    suspend fun resolveLocalItems(dao: ItemDao, items: List<ItemEntity>): List<ItemEntity> {
        val existing = dao.getItemsByFids(items.map { it.fid }).associateBy { it.fid }
        // An empty groupFid means the item has no group, so it is left out of the group lookup.
        val groupFids = items.mapNotNull { it.groupFid.takeIf { fid -> fid.isNotEmpty() } }
        // Groups are looked up through the same getItemsByFids as items, so a group is itself an
        // item row.
        val groups = dao.getItemsByFids(groupFids).associateBy { it.fid }

        val resolved = ArrayList<ItemEntity>()
        for (item in items) {
            val localId = existing[item.fid]?.id
            val groupFid = item.groupFid.takeIf { it.isNotEmpty() }
            val groupId = groupFid?.let { groups[it]?.id }
            // For example, an item whose fid is stored locally with id 12 and whose group fid is
            // stored with id 4 comes out with id 12 and groupId 4. If the group is not found
            // locally, the incoming groupId is kept.
            val localItem = localId?.let { item.copy(id = it, groupId = groupId ?: item.groupId) }
            if (localItem != null) {
                resolved.add(localItem)
            }
        }
        return resolved
    }

    /**
     * Entry point for syncing a single list; skips if a sync is already running.
     */
    suspend fun syncList(context: Context, listId: Long, callback: (() -> Unit)? = null, onFinished: (() -> Unit)? = null) {
        if (!syncMutex.tryLock()) {
            Log.d("Sync", "⚠️ Sync already in progress, skipping.")
            return
        }
        try {
            Log.d("Sync", "⚠️ Sync start.")
            // The cast throws if the Context is not an AppCompatActivity; the finally block still
            // runs because this is inside the try.
            val dao: ItemDao = ItemDatabase.getInstance(context as AppCompatActivity).itemDao()
            withContext(Dispatchers.IO) { SyncListCoroutine(dao, listId, callback, context, onFinished) }
        }
        finally {
            // Runs on success, on failure and on cancellation, so the callback is still posted and
            // the lock is always released.
            onSyncFinished(callback)
            syncMutex.unlock()
        }
    }

    suspend fun syncAllLists(context: Context, localItems: List<ItemEntity>) {
        // Each list is synced once, in the order its id first appears among the items.
        val listIds = localItems.map { it.listId }.distinct()

        for (listId in listIds) {
            // Each list gets its own try, so one failing list does not stop the rest. A list is
            // also skipped silently if another sync holds the mutex at that moment.
            try {
                syncList(context, listId)
            } catch (e: Exception) {
                Log.e("SyncRestore", "❌ Failed to sync list $listId: ${e.message}", e)
            }
        }
    }

    /**
     * Restores items from Firestore for their respective lists.
     *
     * - Groups items by listId.
     * - Skips lists that don’t exist locally or are not shared.
     * - Removes restored items from the server's 'deleted' collection.
     */
    suspend fun restoreItemsFromServer(context: Context, localItems: List<ItemEntity>) {
        if (localItems.isEmpty()) return

        val dao = ItemDatabase.getInstance(context as AppCompatActivity).itemDao()
        val firestore = FirebaseFirestore.getInstance()

        val groupedByList = localItems.groupBy { it.listId }

        for ((listId, items) in groupedByList) {
            val list = dao.getListById(listId)
            // Only lists with a non-empty fid are treated as shared; other lists have no server
            // documents to restore.
            if (list == null || list.fid.isNullOrEmpty()) {
                Log.w("SyncRestore", "⚠️ Skipping list $listId — missing or not shared")
                continue
            }

            try {
                val (collectionPath, documentId) = FirestoreRepository.splitFid(list.fid)
                val userRef = firestore.collection(collectionPath).document(documentId)

                val deletedSnap = userRef.collection("deleted").get().await()
                // The ids of the documents in "deleted" are item fids, as written by
                // moveItemsToDeleted.
                val deletedIds = deletedSnap.documents.mapNotNull { it.id }.toSet()

                // Only items that have a fid and still have a deletion marker on the server count
                // as restored.
                val restoredItems = items.filterTo(ArrayList()) { item ->
                    item.fid.isNotEmpty() && deletedIds.contains(item.fid)
                }

                if (restoredItems.isNotEmpty()) {
                    restoreDeletedItems(firestore, userRef, restoredItems)
                    Log.d("SyncRestore", "✅ Restored ${restoredItems.size} items for list '${list.name}'")
                }
            } catch (e: Exception) {
                Log.e("SyncRestore", "❌ Error syncing restored items for list $listId: ${e.message}", e)
            }
        }
    }

    /**
     * Only the markers in "deleted" are removed; the items' documents in "items" are not written
     * here.
     */
    suspend fun restoreDeletedItems(firestore: FirebaseFirestore, userRef: DocumentReference, itemsToRestore: ArrayList<ItemEntity>) {
        if (itemsToRestore.isEmpty()) return

        val batch = firestore.batch()
        for (item in itemsToRestore) {
            val deletedRef = userRef.collection("deleted").document(item.fid)
            batch.delete(deletedRef)
        }

        batch.commit().await()
        Log.d("Sync", "✅ Deleted ${itemsToRestore.size} restored items from Firestore 'deleted' collection")
    }

    private suspend fun SyncListCoroutine(dao: ItemDao, listId: Long, callback: (() -> Unit)?, context: Context, onFinished: (() -> Unit)?) {
        // Null callbacks are replaced with empty lambdas before the call is passed on with the
        // DAO.
        syncList(dao, listId, callback ?: {}, context, onFinished ?: {})
    }
}
