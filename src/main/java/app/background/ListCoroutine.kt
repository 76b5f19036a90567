package app.background

import android.content.Context
import app.fragments.ItemListFragment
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
 *    its share id (fid), is saved, and callback is told true on the main thread;
 * 19 refreshes an ItemListFragment from the database (ItemListFragment.refreshItemsFromDb): the
 *    list's items are read on the IO dispatcher and handed to updateItems on the caller's thread.
 */
class ListCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    constructor(
        dao: ItemDao,
        list: ListEntity,
        callback: ((Boolean) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, dao, list, callback)

    constructor(
        fragment: ItemListFragment,
        dao: ItemDao,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, fragment, dao, null)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = {
            if (kind == 19) {
                val fragment = first as ItemListFragment
                val dao = second as ItemDao
                val items = withContext(Dispatchers.IO) { dao.getAllItemsWithListNonLive(fragment.list.id) }
                fragment.updateItems(items)
            } else {
                val dao = first as ItemDao
                val list = second as ListEntity
                @Suppress("UNCHECKED_CAST")
                val callback = third as ((Boolean) -> Unit)?
                dao.updateList(list.copy(fid = ""))
                withContext(Dispatchers.Main) { callback?.invoke(true) }
            }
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
