package app.background

import android.content.Context
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ListEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies on one list, launched from Java and picked by kind:
 * 16 runs after Firestore deleted the shared copy of the list (TraversalJob case 3): the list loses
 * its share id (fid), is saved, and callback is told true on the main thread.
 */
class ListCoroutine(
    private val dao: ItemDao,
    private val list: ListEntity,
    private val callback: ((Boolean) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = {
            dao.updateList(list.copy(fid = ""))
            withContext(Dispatchers.Main) { callback?.invoke(true) }
            Unit
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/**
 * Saves an edited list (NewListDialog). The lists observer of MainActivity then refreshes the tabs
 * and the widget.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ListCoroutine(dao: ItemDao, list: ListEntity, context: Context) {
    dao.updateList(list)
}
