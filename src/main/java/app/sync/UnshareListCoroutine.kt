/*
 * Stops sharing a list by reading it and, if it has a fid, calling FirestoreRepository.deleteList
 * with a TraversalJob and an UnshareCallback that both hold onError. A missing list or empty fid
 * logs an error and runs onSuccess through ActionCallbackCoroutine with 0. Any exception runs
 * onError through BooleanCallbackCoroutine with 2. The finally step runs it with 3 on every exit,
 * including the early return.
 */
package app.sync

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.compose.layout.TraversalJob
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnshareListCoroutine(
    @field:SuppressLint("StaticFieldLeak") private val ctx: Context,
    private val listId: Long,
    private val onSuccess: () -> Unit,
    private val onError: (Boolean) -> Unit,
) {
    suspend fun run() {
        try {
            // The cast throws unless ctx is an AppCompatActivity; the catch below then handles
            // it.
            val dao: ItemDao = ItemDatabase.getInstance(ctx as AppCompatActivity).itemDao()
            val list = dao.getListById(listId)
            // The null check comes first so fid is never read on a missing list.
            if (list == null || list.fid.isEmpty()) {
                Log.e("Unshare", "List not found or has no share token.")
                withContext(Dispatchers.Main) { ActionCallbackCoroutine(onSuccess, null, 0).invokeSuspend(Unit) }
                return
            }
            FirestoreRepository.deleteList(
                ctx, list.fid,
                TraversalJob(dao, list, onError),
                UnshareCallback(onError, 0)
            )
        } catch (e: Exception) {
            Log.e("Unshare", "Unexpected error", e)
            withContext(Dispatchers.Main) { BooleanCallbackCoroutine(2, null, onError).invokeSuspend(Unit) }
        } finally {
            withContext(Dispatchers.Main) { BooleanCallbackCoroutine(3, null, onError).invokeSuspend(Unit) }
        }
    }
}
