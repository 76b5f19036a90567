package history

import androidx.appcompat.app.AppCompatActivity
import app.filter.CheckedItemsAdapter
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.misarel.shoppinglist.db.ItemDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one entry of the purchase history (the history row's popup "delete"). The history screen
 * observes the checked items, so its rows follow the database.
 */
class DeleteCheckedItemTask(
    private val adapter: CheckedItemsAdapter,
    private val entity: CheckedItemEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = {
            val activity = adapter.callbacks.requireActivity() as AppCompatActivity
            ItemDatabase.getInstance(activity).itemDao().deleteCheckedHistoryItem(entity)
            Unit
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
