/*
 * Inserts a new list built from the dialog's name, selected color and budget, logs a creation
 * event, then gives the row with its generated id to onSaved.
 */
package app.input

import app.billing.EventLogger
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun NewListDialog.NewListTask(resultName: String, resultBudget: Double) {
    val context = requireContext().applicationContext
    val dao = ItemDatabase.getInstance(context).itemDao()
    val timestamp = System.currentTimeMillis()
    // The creation time doubles as the display order, and the key starts empty.
    val newList = ListEntity(displayOrder=timestamp,name=resultName,key="",color=binding.colorPanel.selectedColor,budget=resultBudget)
    var createdId = 0L
    // NonCancellable lets the insert finish even if the launching scope is cancelled while it
    // runs.
    withContext(NonCancellable + Dispatchers.IO) { createdId = dao.insertList(newList) }
    val listWithId = newList.copy(id=createdId)
    EventLogger.logEvent("event_CreateList")
    onSaved?.invoke(listWithId)
}
