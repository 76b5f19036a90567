/*
 * Saves an expense entered in an InputLayoutExpense. It inserts a checked item for the given list,
 * then records the trimmed name with priceView's value through the barcode dao. Finally it
 * switches to Main and runs InsertCheckedItemAction with the new row id. Both writes finish on the
 * caller's dispatcher before the switch, so the action receives an id that is already stored.
 */
package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModel
import com.misarel.shoppinglist.ui.input.InputLayoutExpense
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertCheckedItemCoroutine(
    val dialogFragment: InputLayoutExpense,
    val unitOfMeasureChipGroup: String,
    val cust: ListEntity,
    val quantityView: String?,
    val quantityText: Double,
    val quantitySpinner: Double,
    val unitOfMeasureSpinner: String?,
    val priceView: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = dialogFragment.context
        val appDatabase = ItemDatabase.getInstance(context as AppCompatActivity)
        val itemDao = appDatabase.itemDao()
        val productDao = appDatabase.productBarcodeDao()
        // This timestamp is stored on the new checked item row.
        val cur = System.currentTimeMillis()
        val name = unitOfMeasureChipGroup.trim().toString()
        val listId = cust.id
        // The id returned by the insert is what InsertCheckedItemAction gets later.
        val checkedItemId = itemDao.insertCheckedItem(
            CheckedItemEntity(
                0L,
                null,
                -1L,
                name,
                listId,
                quantityView,
                0,
                true,
                cur,
                false,
                quantityText,
                quantitySpinner,
                unitOfMeasureSpinner,
                0L,
                null,
                priceView
            )
        )
        val nameBarcode = unitOfMeasureChipGroup.trim().toString()
        // A null priceView is stored as an empty string, and the numeric fields start at zero.
        val barcodeEntity = ProductBarcodeEntity(0L, priceView ?: "", nameBarcode, 0.0, 0.0, null, 0L)
        // The dao is passed straight in, so this write shares the database opened above.
        BarcodesViewModel.insertOrUpdate(productDao, barcodeEntity)

        val inner = InsertCheckedItemAction(dialogFragment, checkedItemId, null, 0)
        // InsertCheckedItemAction itself is the withContext block, so it runs as the suspend body
        // on Main and this coroutine waits for it.
        withContext(Dispatchers.Main, inner)
    }
}
