package app.input

import SetGroupExpandedTask
import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListCoroutine(
    val activity: AppCompatActivity,
    val listId: Long,
    val dialog: NewListDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val itemDao = ItemDatabase.getInstance(activity).itemDao()
        // The !! throws if no list exists with listId.
        val listEntity = itemDao.getListById(listId)!!
        
        // The dialog's editing state is set before switching to Main, so SetGroupExpandedTask sees
        // the loaded list.
        dialog.isEditing = true
        dialog.listEditedId = listEntity
        
        withContext(Dispatchers.Main, SetGroupExpandedTask(activity, dialog, null, 20))
    }
}
