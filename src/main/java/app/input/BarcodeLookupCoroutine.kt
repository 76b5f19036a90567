/*
 * Looks up a barcode in the item database on the dispatcher the caller launched with. It then
 * switches to Main and runs ShoppingSuspendLambda kind 4 on the result, suspending until that
 * block finishes or returns directly.
 */
package app.input

import android.app.Activity
import app.billing.ShoppingSuspendLambda
import com.misarel.shoppinglist.BaseApplication
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.ui.input.BarcodeNameView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BarcodeLookupCoroutine(
    val barcode: String,
    val view: BarcodeNameView,
    val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val refrac = BaseApplication.instanceRef
        // The database is opened with the activity held in BaseApplication.instanceRef, not with
        // the activity field. If that reference is null or cleared, the !! that follows throws.
        val activityRef = refrac?.get() as MainActivity?
        val database = ItemDatabase.getInstance(activityRef!!)
        val barcodeDao = database.productBarcodeDao()
        val o = barcodeDao.getByBarcode(barcode)

        // The lookup result is handed to ShoppingSuspendLambda kind 4 on the main thread, together
        // with the view and barcode.
        withContext(Dispatchers.Main) {
            // The lambda is invoked with the current continuation. If it returns the suspended
            // marker, withContext waits for it to resume.
            val block = ShoppingSuspendLambda(o, view, barcode, activity, null, 4)
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as Function2<Any?, Any?, Any?>).invoke(this, it) }
        }
    }
}
