/*
 * Saves the template being edited in an InputLayoutTemplate. An existing row is updated, otherwise
 * a new favorite template is inserted, and both carry the current item's color and group. After
 * saving, the template's group is marked expanded, the barcode is stored against the product name,
 * and the resulting id goes to onAfterInsertHandler on the main thread.
 */
package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModel
import com.misarel.shoppinglist.ui.input.InputLayoutTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InputLayoutTemplate.SaveTemplateTask(name: String, price: Double, budget: Double, note: String, barcode: String){
        val db = ItemDatabase.getInstance(context as AppCompatActivity)
        val dao = db.itemDao()
        val barcodeDao = db.productBarcodeDao()
        val t = System.currentTimeMillis()

        // New rows take the DAO's last auto-increment id as display order, or 0 if that is null,
        // and the budget argument is stored as quantityReal.
        val newTemplate = TemplateEntity(
            text = name,
            displayOrder = dao.getLastAutoIncrementId() ?: 0,
            price = price,
            updateTime = t,
            quantityReal = budget,
            measureUnit = note,
            isFavorite = true,
            barcode = barcode,
            color = item.color,
            groupId = item.groupId,
        )
        // An edited template (nonzero id) is updated in its row and keeps its place.
        val id2 = if (item.id != 0L) item.id.also { dao.updateTemplate(newTemplate.copy(id = it, displayOrder = item.displayOrder)) } else dao.insertTemplate(newTemplate)

        // Skipped for groupId 0, and any other group is set expanded after the save.
        if (item.groupId != 0L) {
            dao.setGroupTemplateExpanded(item.groupId, true)
        }

        // Runs on every save whatever the barcode value, pairing it with the template's name.
        val productEntity = ProductBarcodeEntity(barcode = barcode, productName = name)
        BarcodesViewModel.insertOrUpdate(barcodeDao, productEntity)

        // Runs on the main thread and hands the id returned by the template insert to the host's
        // after-insert handler.
        withContext(Dispatchers.Main) {
            // For an edited template the id passed is item.id. The handler is cast unchecked to a
            // one-argument function, so a handler of another arity throws ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            (onAfterInsertHandler as Function1<Any?, Any?>).invoke(id2)
        }
    }
