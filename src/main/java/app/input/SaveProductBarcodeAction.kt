/*
 * Stores a product name with its trimmed barcode through the product barcode DAO, then refreshes
 * the barcode panel's list on the main thread.
 */
package app.input

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModel
import com.misarel.shoppinglist.ui.input.InputLayoutBarcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProductBarcodeAction(private val barcode: InputLayoutBarcode , private val name: String, private val barcodeCode:String) {

    suspend fun execute() {
        val context: Context = barcode.context
        // The panel's context must be an AppCompatActivity or the cast throws.
        val dao = ItemDatabase.getInstance(context as AppCompatActivity).productBarcodeDao()
        // Trimming turns " 4006 " into "4006".
        val barcodeDigits = barcodeCode.trim()

        val entity = ProductBarcodeEntity(
            productName = name,
            barcode = barcodeDigits
        )

        BarcodesViewModel.insertOrUpdate(dao, entity)

        // The insert runs on the caller's dispatcher; only the list refresh switches to Main.
        withContext(Dispatchers.Main) {
            barcode.updateProductBarcodeList()
        }
    }
}
