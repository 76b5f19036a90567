/*
 * Restores default units by deleting every stored row and then reseeding from the resource array,
 * which also replaces the cached list.
 */
package app.language

import android.app.Activity
import android.content.Context
import com.misarel.shoppinglist.db.ItemDatabase

class ResetUnitsCoroutine(private val context: Context) {
    suspend fun run() {
        val database = ItemDatabase.getInstance(context as Activity)
        val measureUnitDao = database.measureUnitDao()
        measureUnitDao.deleteAll()
        MeasureUnitSetup.initDefaultUnits(context)
    }
}
