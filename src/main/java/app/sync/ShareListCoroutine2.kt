/*
 * Shares a list by loading it and its items, uploading them when the list has no fid yet and
 * storing the returned fid. Then, on the main thread, it opens a share link built from the fid, or
 * runs BackgroundJob with 4 when there is no fid. The finally block passes onDone the fid, or an
 * empty string if none was obtained, even when a step throws.
 */
package app.sync

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.billing.BackgroundJob
import app.main.ShareStopHandler
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareListCoroutine2(
    @field:SuppressLint("StaticFieldLeak") private val context: Context,
    private val listId: Long,
    private val onDone: ShareStopHandler,
) {
    suspend fun run() {
        var fid = ""
        try {
            val dao: ItemDao = ItemDatabase.getInstance(context as AppCompatActivity).itemDao()
            val list: ListEntity? = dao.getListById(listId)
            val items = dao.getAllItemsWithListNonLive(listId)
            var f = list?.fid
            if (f.isNullOrEmpty()) {
                f = FirestoreRepository.instance.uploadList(context, items)
                // A null list is still uploaded, but the new fid is not saved.
                if (f != null && list != null) {
                    dao.updateList(list.copy(fid = f))
                }
            }
            if (!f.isNullOrEmpty()) {
                fid = f
                // The two parts of the fid become the token and fid query values.
                val (id, key) = FirestoreRepository.splitFid(f)
                val link = "https://lists.example/shoppinglist/share?token=$id&fid=$key"
                withContext(Dispatchers.Main) { ShareListCoroutine(context, link, null).invokeSuspend(Unit) }
            } else {
                withContext(Dispatchers.Main) { BackgroundJob(context, null, 4).invokeSuspend(Unit) }
            }
        } finally {
            withContext(Dispatchers.Main) { onDone(fid) }
        }
    }
}
