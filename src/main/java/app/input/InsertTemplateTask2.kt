/*
 * Saves an item's name, price, quantity, unit and barcode as a favorite template stamped with the
 * current time, using suspending item DAO calls.
 */
package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.ui.input.InputLayoutItem

internal suspend fun InputLayoutItem.InsertTemplateTask2(name: String, price: Double, count: Double, note1: String?, barcode: String) {
        val db = ItemDatabase.getInstance(context as AppCompatActivity)
        val dao = db.itemDao()
        val t = System.currentTimeMillis()

        // The display order reuses the DAO's last auto-increment id, or 0 when that is null, and a
        // null note1 becomes an empty unit.
        val item: TemplateEntity = TemplateEntity(
            text = name,
            displayOrder = dao.getLastAutoIncrementId() ?: 0,
            price = price,
            updateTime = t,
            quantityReal = count,
            measureUnit = note1 ?: "",
            isFavorite = true,
            barcode = barcode
        )
        dao.insertTemplate(item)
    }
