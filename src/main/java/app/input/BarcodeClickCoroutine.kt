package app.input

import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * BarcodeClickListener index 0, the barcode panel's delete button: removes the shown barcode, then
 * hides the panel on the main thread (BarcodeScanCoroutine). The barcodes list follows the database.
 */
class BarcodeClickCoroutine(
    val barcode: InputLayoutBarcode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val code = withContext(Dispatchers.Main) { barcode.binding.itemName.barcode }
        ItemDatabase.getInstance(barcode.context as AppCompatActivity).productBarcodeDao().deleteByBarcode(code)
        withContext(Dispatchers.Main, BarcodeScanCoroutine(barcode, null, 0) as suspend CoroutineScope.() -> Any?)
    }
}
