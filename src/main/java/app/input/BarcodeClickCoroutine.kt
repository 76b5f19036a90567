package app.input

import com.misarel.shoppinglist.ui.input.InputLayoutBarcode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BarcodeClickListener index 0: stores the barcode panel's name for its barcode
 * (SaveProductBarcodeAction). The fields are read on the main thread; a blank name or a missing
 * barcode stores nothing.
 */
class BarcodeClickCoroutine(
    val barcode: InputLayoutBarcode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val (name, code) = withContext(Dispatchers.Main) {
            barcode.binding.itemName.editText.text.toString().trim() to barcode.binding.itemName.barcode
        }
        if (name.isEmpty() || code.isEmpty()) return
        SaveProductBarcodeAction(barcode, name, code).execute()
    }
}
