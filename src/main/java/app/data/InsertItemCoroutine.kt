package app.data

import app.input.insertItemCoroutine
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts or updates [item] from an input panel (app.input's insertItemCoroutine), with the
 * activity's input controller as the edit state.
 */
class InsertItemCoroutine(
    val activity: MainActivity,
    val item: ItemEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        insertItemCoroutine(activity, item, activity.defaultInputMode)
    }
}
