/*
 * Brings Firestore item documents into the local list through ItemDao and applies server-side
 * updates and deletions to the stored rows. parseServerItems converts each document to an
 * ItemEntity and inserts only those whose fid is not yet in the list. It then reads the inserted
 * rows back so FirestoreRepository.resolveGroupIds can adjust them before they are saved again.
 * removeDeletedItems and updateSyncedItems each end with SyncManager.cleanUpGroups for the same
 * list, and setListNameText writes the list's name to a view on the main thread.
 */
package app.sync

import android.content.Context
import android.util.Log
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun parseServerItems(dao: ItemDao, snapshot: QuerySnapshot, localListId: Long) {
    // Missing fields fall back to defaults, and fid falls back to the document id; quantityReal
    // uses the integer quantity when absent, so quantity 3 alone gives 3.0 and neither field gives
    // 1.0.
    fun parseItem(doc: DocumentSnapshot, localListId: Long): ItemEntity {
        return ItemEntity(
            fid = doc.getString("fid") ?: doc.id,
            type = doc.getLong("type")?.toInt() ?: 0,
            listId = localListId,
            groupFid = doc.getString("groupFid") ?: "",
            text = doc.getString("text") ?: "",
            quantity = doc.getLong("quantity")?.toInt() ?: 1,
            checked = doc.getBoolean("checked") ?: false,
            checkedTime = doc.getLong("checkedTime") ?: 0L,
            displayOrder = doc.getLong("displayOrder") ?: 0L,
            updateTime = doc.getLong("updateTime") ?: 0L,
            highPriority = doc.getBoolean("highPriority") ?: false,
            price = doc.getDouble("price") ?: 0.0,
            color = doc.getLong("color")?.toInt() ?: 0,
            version = doc.getLong("version") ?: 0L,
            quantityReal = doc.getDouble("quantityReal") ?: (doc.getLong("quantity") ?: 1L).toDouble(),
            measureUnit = doc.getString("measureUnit") ?: "",
            barcode = doc.getString("barcode") ?: ""
        )
    }

    // A document that throws while parsing is logged and dropped, so one bad document does not
    // stop the rest from importing.
    val serverItems = snapshot.documents.mapNotNull { doc ->
        try { parseItem(doc, localListId) } catch (e: Exception) {
            Log.e("Firestore", "Error parsing item: ${doc.id}", e)
            null
        }
    }

    if (serverItems.isEmpty()) {
        Log.d("Firestore", "⚠️ No items found in Firestore for list $localListId")
        return
    }

    try {
        // Перевірка дублів
        val existingItems = dao.getAllItemsWithListNonLive(localListId)
        // Matching is by fid only: a server item already stored locally is skipped here, not
        // updated.
        val existingFids = existingItems.map { it.fid }.toSet()
        val newItems = serverItems.filter { it.fid !in existingFids }

        if (newItems.isEmpty()) {
            Log.d("Firestore", "⚠️ No new items to insert (all items exist)")
            return
        }

        // Вставка нових товарів, syncVersion = version, listId тут не перезаписується
        val newItemsWithListId = newItems.map { item ->
            item.copy(
                syncVersion = item.version
            )
        }

        // Rows are read back by the ids insertItems returns, so resolveGroupIds works on the
        // stored rows, and its result is written back with updateItems.
        val insertedIds = dao.insertItems(newItemsWithListId)
        val insertedItems = dao.getItemsByIds(insertedIds)
        val reIndexed = FirestoreRepository.resolveGroupIds(dao, insertedItems)
        dao.updateItems(reIndexed)

        Log.d("Firestore", "✅ Inserted ${newItems.size} new items into local DB")
    } catch (e: Exception) {
        // Any DAO failure is logged and swallowed; rows inserted before the failure stay in place.
        Log.e("Firestore", "❌ Error inserting items: ${e.message}", e)
    }
}


suspend fun removeDeletedItems(
    dao: ItemDao,
    localDeletedItems: List<ItemEntity>,
    localListId: Long,
    remoteDeletedItems: List<ItemEntity>
) {
    // Only the local rows' ids are marked, all with one shared timestamp; remoteDeletedItems is
    // used only for the log count.
    val ids = localDeletedItems.map { it.id }
    val timestamp = System.currentTimeMillis()
    dao.markAsDeletedItems(ids, timestamp)
    SyncManager.cleanUpGroups(dao, localListId)
    Log.d("Sync", "✅ Removed ${remoteDeletedItems.size} deleted items from local DB")
}

suspend fun updateSyncedItems(dao: ItemDao, items: List<ItemEntity>, localListId: Long) {
    // syncVersion is set to the item's version, the same rule parseServerItems applies to new
    // rows.
    val updatedItems = SyncManager.resolveLocalItems(dao, items).map { item ->
        item.copy(
            listId = localListId,  // важливо!
            version = item.version,
            syncVersion = item.version
        )
    }
    dao.updateItems(updatedItems)
    SyncManager.cleanUpGroups(dao, localListId)
    Log.d("Sync", "✅ Updated ${updatedItems.size} items from Firestore, syncVersion updated")
}

suspend fun setListNameText(dao: ItemDao, listId: Long, textView: TextView, prefix: String) {
    // A missing list makes the !! throw, so the view falls back to the bare prefix; with prefix
    // "List: " and name "Milk" it shows "List: Milk".
    try {
        val list = dao.getListById(listId)
        withContext(Dispatchers.Main) {
            textView.text = "$prefix${list!!.name}"
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        withContext(Dispatchers.Main) {
            textView.text = prefix
        }
    }
}

/**
 * After joining a shared list: the server's items (the snapshot of its "items" collection) are
 * imported into the local list on the IO dispatcher.
 */
fun compareList(localListId: Long, snapshot: QuerySnapshot, dao: ItemDao) {
    // The new scope is not tied to any lifecycle, so this returns at once while the import
    // continues in the background.
    CoroutineScope(Dispatchers.IO).launch { parseServerItems(dao, snapshot, localListId) }
}

/**
 * After a list started being shared: the realtime listener is attached to its items (ItemSyncCoroutine
 * mode 0); its first event runs the sync.
 */
suspend fun syncItems(dao: ItemDao, listId: Long, context: Context) {
    // The call runs inside the caller's coroutine, so syncItems returns only when invokeSuspend
    // returns.
    ItemSyncCoroutine(dao, listId, context, null, 0).invokeSuspend(Unit)
}
