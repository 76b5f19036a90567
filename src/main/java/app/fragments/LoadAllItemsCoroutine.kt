/*
 * Loads a one-time snapshot of the current list's items from the database and hands them to the
 * fragment on the main thread.
 */
package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadAllItemsCoroutine(fragment: ItemListFragment) {
    val dao = ItemDatabase.getInstance(fragment.requireActivity()).itemDao()
    val items = dao.getAllItemsWithListNonLive(fragment.list.id)
    // showItems touches views, so it must run on Main.
    withContext(Dispatchers.Main) {
        fragment.showItems(items)
    }
}

/** The load as a coroutine block, for launching from Java. */
fun loadAllItemsBlock(fragment: ItemListFragment): suspend CoroutineScope.() -> Unit =
    { LoadAllItemsCoroutine(fragment) }
