package app.input

import com.misarel.shoppinglist.ui.input.InputLayoutExpense
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step after an expense was stored (kind 0): the host's after-insert handler gets the
 * new checked item's id, and the panel is cleared for the next entry.
 */
class InsertCheckedItemAction(
    val layout: InputLayoutExpense,
    val checkedItemId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (layout.onAfterInsertHandler as Function1<Any?, Any?>).invoke(checkedItemId)
        layout.onShown()
    }
}
