/*
 * Saves edited units. The cached list is replaced before the database update, so the cache shows
 * the edits even if that update fails. The context must be an Activity.
 */
package app.language

import android.app.Activity
import android.content.Context
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.MeasureUnitEntity

class UpdateUnitsCoroutine( private val items: List<MeasureUnitEntity>, private val context: Context) {
    suspend fun run() {
        MeasureUnitSetup.measureUnits = items
        val database = ItemDatabase.getInstance(context as Activity)
        val measureUnitDao = database.measureUnitDao()
        measureUnitDao.update(items)
    }
}
