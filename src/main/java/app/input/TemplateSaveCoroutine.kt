/*
 * Runs as a coroutine body that hands the template panel's captured entry values to its
 * SaveTemplateTask.
 */
package app.input

import com.misarel.shoppinglist.ui.input.InputLayoutTemplate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the template panel's entry (InsertTemplateAction's other index).
 */
class TemplateSaveCoroutine(
    val layout: InputLayoutTemplate,
    val name: String,
    val price: Double,
    val quantity: Double,
    val unit: String?,
    val barcode: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike TemplateCreateCoroutine, both a null unit and a null barcode become empty strings
        // here.
        layout.SaveTemplateTask(name, price, quantity, unit ?: "", barcode ?: "")
    }
}
