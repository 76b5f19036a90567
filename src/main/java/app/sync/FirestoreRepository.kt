/*
 * Shares a shopping list through Firestore under a collection named by this device's owner token,
 * with one document per list and an "items" subcollection. uploadList writes a new list and
 * returns its combined "owner/share" id, which buildFid and splitFid convert to and from the two
 * tokens. deleteList uses that id to remove a list, but only when the stored owner token matches.
 * parseItems turns a fetched items snapshot into ItemEntity objects, and resolveGroupIds and
 * resolveGroupFids translate group references between local row ids and Firestore fids through
 * ItemDao.
 */
package app.sync

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.compose.layout.TraversalJob
import app.task.MultiTaskHandler
import app.internal.OwnerTokenPrefs
import app.task.TaskListener
import app.ui.layout.ActionHandler
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import java.util.UUID

class FirestoreRepository {
    companion object {
        @JvmField
        val instance: FirestoreRepository = FirestoreRepository()

        // Keeps list uploads from running at the same time.
        private val dispatcher: Mutex = Mutex()

        /**
         * Splits on "/" and keeps only the first two parts, using "" for any part that is missing:
         * "a/b" gives ("a", "b"), "a" gives ("a", ""), and "a/b/c" gives ("a", "b").
         */
        @JvmStatic
        fun splitFid(fid: String): Pair<String, String> {
            val parts = fid.split("/")
            return (parts.getOrNull(0) ?: "") to (parts.getOrNull(1) ?: "")
        }

        /**
         * Finds the local row id of each item's group by its groupFid. An item whose group has no
         * local row keeps its current groupId.
         */
        @JvmStatic
        suspend fun resolveGroupIds(
            itemDao: ItemDao,
            items: List<ItemEntity>
        ): List<ItemEntity> {
            if (items.isEmpty()) return emptyList()

            // The set removes duplicate fids, so the DAO is queried for each group only once.
            val groupFids: Set<String> = items
                .mapNotNull { it.groupFid.takeIf { fid -> fid.isNotEmpty() } }
                .toSet()

            // No item references a group by fid, so the input list is returned as is.
            if (groupFids.isEmpty()) return items

            val groups = itemDao.getItemsByFids(groupFids.toList())

            val idsMap: MutableMap<String, Long> = HashMap()
            for (group in groups) {
                // If two rows share a fid, the later one in the result overwrites the earlier
                // entry.
                idsMap[group.fid] = group.id
            }

            val result: MutableList<ItemEntity> = ArrayList()
            for (item in items) {
                if (item.groupFid.isNotEmpty()) {
                    val localId: Long? = idsMap[item.groupFid]
                    result.add(item.copy(groupId = localId ?: item.groupId))
                } else {
                    result.add(item)
                }
            }
            return result
        }

        /**
         * Deletes a list and all its items in one batch. An id with no owner part only logs and
         * returns, and neither callback is invoked.
         */
        @JvmStatic
        fun deleteList(context: Context?, listFid: String, onSuccess: TraversalJob?, onFailure: UnshareCallback?) {
            val db = FirebaseFirestore.getInstance()

            val split: Pair<String, String> = splitFid(listFid)
            val ownerToken = split.first
            val shareToken = split.second

            if (ownerToken.isEmpty()) {
                Log.e("FirestoreRepository", "Owner token is missing. Cannot delete list.")
                return
            }

            val prefs = OwnerTokenPrefs.get(context)
            var currentToken = prefs.getString("owner_token", null)
            // With no stored token, a fresh one is saved here, and it is then compared with the
            // list's owner part.
            if (currentToken.isNullOrEmpty()) {
                currentToken = UUID.randomUUID().toString()
                OwnerTokenPrefs.save(context, currentToken)
            }

            // A caller who does not own the list is reported as successful without touching
            // Firestore, so onSuccess must be non-null on this path.
            if (ownerToken != currentToken) {
                Log.d("FirestoreRepository", "List deletion skipped for not owner")
                onSuccess!!.run()
                return
            }

            Log.d("FirestoreRepository", "Attempting to delete list: ownerToken=" + ownerToken + ", listFid=" + listFid)

            val listRef = db
                .collection(ownerToken).document(shareToken)

            // The list delete is only queued here. The commit runs after the item documents have
            // been fetched and queued too, so the list and its items go in one write.
            val batch = db.batch()
            batch.delete(listRef)

            // If the fetch fails, reading its result throws inside the continuation, so the
            // chained task fails and the failure listener runs.
            listRef.collection("items").get()
                .continueWithTask { task ->
                    for (doc in task.result!!.documents) {
                        batch.delete(doc.reference)
                    }
                    batch.commit()
                }
                .addOnSuccessListener(
                    TaskListener(
                        22,
                        ActionHandler(listFid, 5, onSuccess)
                    )
                )
                .addOnFailureListener(MultiTaskHandler(listFid, 9, onFailure))
        }

        /**
         * Builds one entity per document and fills each missing field with a default. fid falls
         * back to the document id, and quantityReal falls back to the whole-number quantity and
         * then to 1.0, so a document with only quantity 3 gets quantityReal 3.0.
         */
        @JvmStatic
        fun parseItems(snapshot: QuerySnapshot): ArrayList<ItemEntity> {
            val itemList = ArrayList<ItemEntity>()
            for (doc in snapshot.documents) {
                try {
                    val item = ItemEntity().copy(
                        fid = doc.getString("fid") ?: doc.id,
                        type = (doc.getLong("type") ?: 0L).toInt(),
                        groupFid = doc.getString("groupFid") ?: "",
                        text = doc.getString("text") ?: "",
                        quantity = (doc.getLong("quantity")
                            ?: 1L).toInt(),
                        quantityReal = doc.getDouble("quantityReal") ?: doc.getLong("quantity")
                            ?.toDouble() ?: 1.0,
                        checked = doc.getBoolean("checked") ?: false,
                        checkedTime = doc.getLong("checkedTime") ?: 0L,
                        displayOrder = doc.getLong("displayOrder") ?: 0L,
                        updateTime = doc.getLong("updateTime") ?: 0L,
                        highPriority = doc.getBoolean("highPriority") ?: false,
                        price = doc.getDouble("price") ?: 0.0,
                        color = (doc.getLong("color")
                            ?: 0L).toInt(),
                        measureUnit = doc.getString("measureUnit") ?: "",
                        barcode = doc.getString("barcode") ?: "",
                        version = doc.getLong("version") ?: 0L
                    )
                    itemList.add(item)
                } catch (e: Exception) {
                    // A document that throws while being read is logged and skipped, so the
                    // returned list can be shorter than the snapshot.
                    Log.e("Firestore", "Invalid item data: " + doc.id, e)
                }
            }
            return itemList
        }

        /**
         * Gives back the same two tokens through splitFid as long as neither token contains "/",
         * which the UUIDs generated here never do.
         */
        @JvmStatic
        fun buildFid(ownerToken: String, shareToken: String): String {
            return ownerToken + "/" + shareToken
        }
    }

    /**
     * Works the other way from resolveGroupIds. A positive groupId counts as a group reference,
     * and the group's fid is read from the database. If the group row is not found, the item keeps
     * its existing groupFid.
     */
    private suspend fun resolveGroupFids(
        itemDao: ItemDao,
        items: List<ItemEntity>
    ): List<ItemEntity> {
        if (items.isEmpty()) return emptyList()

        val groupIds: Set<Long> = items
            .mapNotNull { it.groupId.takeIf { id -> id > 0 } }
            .toSet()

        if (groupIds.isEmpty()) return items

        val groups = itemDao.getItemsByIds(groupIds.toList())

        val fidsMap: MutableMap<Long, String> = HashMap()
        for (group in groups) {
            fidsMap[group.id] = group.fid
        }

        val result: MutableList<ItemEntity> = ArrayList()
        for (item in items) {
            val groupId = item.groupId
            if (groupId > 0) {
                val fid = fidsMap[groupId]
                result.add(item.copy(groupFid = fid ?: item.groupFid))
            } else {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Each call makes a new share token and therefore a new list document. It returns the
     * "owner/share" id, or null on any exception.
     */
    suspend fun uploadList(context: Context, items: List<ItemEntity>): String? {
        try {
            // The lock lives in the companion, so uploads run one at a time across every caller.
            return dispatcher.withLock {
                val db = FirebaseFirestore.getInstance()
                val shareToken = UUID.randomUUID().toString()

                val prefs = OwnerTokenPrefs.get(context)
                var ownerToken = prefs.getString("owner_token", null)

                if (ownerToken.isNullOrEmpty()) {
                    ownerToken = UUID.randomUUID().toString()
                    OwnerTokenPrefs.save(context, ownerToken)
                }

                val listRef = db.collection(ownerToken).document(shareToken)
                // The context must be an AppCompatActivity; otherwise the cast throws and the call
                // returns null.
                val dao = ItemDatabase.getInstance(context as AppCompatActivity)
                    .itemDao()

                // The server-timestamp sentinel makes createdAt and lastSync both take the
                // server's time when the write is applied.
                val now = FieldValue.serverTimestamp()

                listRef.set(
                    mapOf<kotlin.String?, kotlin.Any?>(
                        "shareToken" to shareToken,
                        "ownerToken" to ownerToken,
                        "createdAt" to now,
                        "lastSync" to now
                    )
                )
                    .await()

                listRef.get().await()

                val batch = db.batch()

                // Collects the items that get a fresh fid in this pass, so that children pointing
                // at them can be given that fid.
                val itemsWithNewFids = ArrayList<ItemEntity>()
                // Uploaded items start over at version 0; items without a fid get a new one.
                val itemsWithFids = items.map { entity ->
                    if (entity.fid.isEmpty()) {
                        val updated = entity.copy(
                            fid = UUID.randomUUID().toString(),
                            version = 0L,
                            syncVersion = 0L
                        )
                        itemsWithNewFids.add(updated)
                        updated
                    } else {
                        entity.copy(version = 0L, syncVersion = 0L)
                    }
                }

                // Maps local row id to new fid. The group's database row may still hold its old
                // empty fid until updateItems runs below, so for a group with row 7 and new fid X,
                // a child with groupId 7 gets groupFid X here.
                val newFids = itemsWithNewFids.associate { it.id to it.fid }
                val resolvedItems = resolveGroupFids(dao, itemsWithFids).map { item ->
                    val newFid = if (item.groupId > 0) newFids[item.groupId] else null
                    if (newFid != null) item.copy(groupFid = newFid) else item
                }

                for (item in resolvedItems) {
                    // The item's fid is its document id, so two items with the same fid write to
                    // the same document, and the later set wins.
                    val itemRef = listRef
                        .collection("items").document(item.fid)

                    batch.set(
                        itemRef,
                        mapOf<kotlin.String?, kotlin.Any?>(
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
                            "price" to item.price,
                            "highPriority" to item.highPriority,
                            "color" to item.color,
                            "measureUnit" to item.measureUnit,
                            "barcode" to item.barcode,
                            "version" to 0L
                        )
                    )
                }

                // Local rows receive the new fids, the reset versions and the resolved group fids
                // before the batch commits. If the commit then fails, these local changes remain
                // and the call returns null.
                if (resolvedItems.isNotEmpty()) {
                    dao.updateItems(resolvedItems)
                }

                batch.commit().await()

                // This value becomes the result of withLock, and so the return value of
                // uploadList.
                buildFid(ownerToken, shareToken)
            }
        } catch (e: Exception) {
            Log.e("FirestoreRepository", "❌ Error uploading list: " + e.message, e)
            return null
        }
    }
}
