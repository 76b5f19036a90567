/*
 * Runs as a coroutine body that hands the item panel's captured entry values to its
 * InsertTemplateTask2, ignoring the scope it is given.
 */
package app.input

import com.misarel.shoppinglist.ui.input.InputLayoutItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the item panel's entry as a new template (InsertTemplateAction index 0).
 */
class TemplateCreateCoroutine(
    val layout: InputLayoutItem,
    val name: String,
    val price: Double,
    val quantity: Double,
    val unit: String?,
    val barcode: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The unit passes through as given, so it may still be null, while a null barcode becomes
        // an empty string.
        layout.InsertTemplateTask2(name, price, quantity, unit, barcode ?: "")
    }
}
