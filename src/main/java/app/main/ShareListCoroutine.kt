package app.main

import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ListEntity
import com.google.firebase.firestore.FirebaseFirestore
import app.billing.EventLogger
import app.sync.compareList
import android.util.Log

internal suspend fun shareListCoroutine(
    dao: ItemDao,
    list: ListEntity,
    name: String,
    firestore: FirebaseFirestore,
    userId: String,
    documentId: String,
) {
    // The rename is saved locally before the remote query is started.
    dao.updateList(list.copy(name = name))
    // The query completes asynchronously, so the event is logged only after compareList runs,
    // and failures are logged as warnings.
    firestore
        .collection(userId)
        .document(documentId)
        .collection("items")
        .get()
        .addOnSuccessListener { task ->
            compareList(list.id, task, dao)
            EventLogger.logEvent("event_sharedListAdded")
        }.addOnFailureListener { e ->
            Log.w("ShareList", "Fetching shared list items failed", e)
        }
}
