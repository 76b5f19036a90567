package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListCoroutine(
    val activity: AppCompatActivity,
    val listId: Long,
    val dialog: NewListDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val itemDao = ItemDatabase.getInstance(activity).itemDao()
        // The !! throws if no list exists with listId.
        val listEntity = itemDao.getListById(listId)!!
        
        // The dialog's editing state is set before switching to Main, so the dialog shown there sees
        // the loaded list.
        dialog.isEditing = true
        dialog.editingList = listEntity
        
        withContext(Dispatchers.Main) { dialog.show(activity.supportFragmentManager, "EditListDialog") }
    }
}
