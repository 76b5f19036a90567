/*
 * Looks up a scanned barcode in the product-barcode table and reports back to BarcodesFragment on
 * the main thread. A found entity first narrows the name suggestions; clickSearchBarcodeMatch then
 * runs with the entity or null.
 */
package app.fragments

import com.misarel.shoppinglist.BaseApplication
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.ui.activities.MainActivity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductBarcodeLookup(
    private val barcode: String,
    private val fragment: BarcodesFragment,
    private val context: FragmentActivity
) {
    suspend operator fun invoke() {
        // The !! throws if no activity reference is held.
        val mainActivity = BaseApplication.instanceRef?.get() as MainActivity?
        val dao = ItemDatabase.getInstance(mainActivity!!).productBarcodeDao()
        // The query runs on the caller's dispatcher; only the callbacks switch to Main.
        val entity = dao.getByBarcode(barcode)
        withContext(Dispatchers.Main) {
            if (entity != null) {
                fragment.updateNameAutoText(entity)
            }
            fragment.clickSearchBarcodeMatch(entity, barcode, context)
        }
    }
}
