package app.sync

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.misarel.shoppinglist.db.ItemDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import unnamed.PendingActionCoroutine

/**
 * Any Exception is logged and swallowed, so callers never get one thrown.
 */
suspend fun syncList(
    itemDao: ItemDao,
    listId: Long,
    onRemoved: () -> Unit,
    context: Context,
    onSynced: () -> Unit,
) {
    try {
        val list = itemDao.getListById(listId)
        if (list == null) {
            Log.e("Sync", "❌ List not found!")
            return
        }
        if (list.fid.isEmpty()) {
            Log.e("Sync", "❌ List fid not found!")
            return
        }

        val db = FirebaseFirestore.getInstance()
        val (category, docId) = FirestoreRepository.splitFid(list.fid)
        val listDoc = db.collection(category).document(docId)

        val doc = listDoc.get().await()
        if (!doc.exists()) {
            Log.e("Sync", "❌ List does not exist on Firestore! Removing locally.")
            SyncManager.onSyncFinished(onRemoved)
            // An empty fid detaches the list, so later calls stop at the fid check above.
            itemDao.updateList(list.copy(fid = ""))
            // The "list not on server" dialog; its OK runs onSynced.
            CoroutineScope(Dispatchers.Main).launch { PendingActionCoroutine(context, onSynced, null, 12).invokeSuspend(Unit) }
            return
        }

        var (serverItems, serverFidItems) = SyncManager.fetchServerItems(listDoc)

        //VALIDATION - check fid on server
        // Local rows of the server's items, deleted ones included.
        val localItems = itemDao.getItemsByFids(serverItems.map { it.fid })
        val localFidItems = itemDao.getItemsByFids(serverFidItems.map { it.fid })

        // local items matching server fids that are not deleted
        val activeFidItems = localFidItems.filter { !it.deleted }
        if (activeFidItems.isNotEmpty()) {
            // This is launched on the main thread and not awaited, so the rest of the sync runs
            // before this callback does.
            CoroutineScope(Dispatchers.Main).launch {
                // The "items deleted" dialog; its OK runs the ResetAction.
                PendingActionCoroutine(
                    context,
                    ResetAction { SyncManager.resyncItems(itemDao, activeFidItems, listId, serverFidItems) },
                    null, 10
                ).invokeSuspend(Unit)
            }
        }

        // 1) Validate items deleted on server
        val deletedItems = localItems.filter { it.deleted }.filterTo(ArrayList()) { it !in localFidItems }
        SyncManager.moveItemsToDeleted(db, listDoc, deletedItems)
        // The moved items are gone from the server's items and must not come back from it.
        if (deletedItems.isNotEmpty()) serverItems = SyncManager.fetchServerItems(listDoc).first

        // 1.2) local items missing on server → reattach to this list and re-sync
        var updatedLocalItems = itemDao.getAllItemsWithListNonLive(listId)
        val localItemsWithoutServerFid = SyncManager.itemsNotIn(updatedLocalItems, serverItems)

        if (localItemsWithoutServerFid.isNotEmpty()) {
            val fixedItems = localItemsWithoutServerFid.map {
                // syncVersion is set equal to version, so the reinserted copies do not count as
                // unsynced local edits in the check below.
                it.copy(listId = list.id, version = it.version, syncVersion = it.version)
            }
            val newLocalIds = itemDao.insertItems(fixedItems)
            val newLocalItems = itemDao.getItemsByIds(newLocalIds)
            val synced = SyncManager.resolveLocalItems(itemDao, newLocalItems)
            itemDao.updateItems(synced)

            // Перезагружаем обновлённые локальные элементы
            updatedLocalItems = itemDao.getAllItemsWithListNonLive(listId)
        }

        // 1.3) normal upload
        // Items deleted on the server wait for the "items deleted" dialog; they are not new.
        val normalItems = SyncManager.liveItemsNotIn(updatedLocalItems, serverItems + serverFidItems)
        SyncManager.uploadNewItems(db, listDoc, ArrayList(normalItems), itemDao)

        // 1.4) changes
        val itemsChanges = SyncManager.itemsNewerThanSynced(updatedLocalItems, serverItems)
        if (itemsChanges.isNotEmpty()) {
            val hasLocalChanges = itemsChanges.any { resItem ->
                val localItem = updatedLocalItems.find { it.fid == resItem.fid }
                // An item counts as locally edited when its version is ahead of its syncVersion.
                // One such item routes the whole change set through the "items updated" dialog instead of
                // syncing it directly.
                localItem != null && localItem.version > localItem.syncVersion
            }
            if (hasLocalChanges) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The "items updated" dialog; its OK runs the DeleteAction.
                    PendingActionCoroutine(
                        context,
                        DeleteAction { SyncManager.deleteOutdatedItems(itemDao, itemsChanges, listId) },
                        null, 11
                    ).invokeSuspend(Unit)
                }
            } else {
                SyncManager.syncItemsInBackground(itemDao, ArrayList(itemsChanges), listId)
            }
            SyncManager.cleanUpGroups(itemDao, listId)
            updatedLocalItems = itemDao.getAllItemsWithListNonLive(listId)
        }

        // 4) upload updated items
        val itemsNewer = SyncManager.itemsNewerThanServer(updatedLocalItems, serverItems)
        SyncManager.uploadUpdatedItems(db, listDoc, ArrayList(itemsNewer)    , itemDao)

        // STEP 7: Update lastSync
        try {
            // This uses the server clock. A failure is only logged and does not undo the uploads
            // above.
            listDoc.update("lastSync", FieldValue.serverTimestamp()).await()
            Log.d("Sync", "✅ lastSync updated successfully in Firestore")
        } catch (e: Exception) {
            Log.e("Sync", "❌ Failed to update lastSync: ${e.message}", e)
        }
    } catch (e: Exception) {
        Log.e("Sync", "❌ Unexpected error: ${e.message}", e)
    }
}

