/*
 * Parses the budget field's text and stores it as the cached list's budget; the class wraps that
 * call as a suspend lambda over a scope.
 */
package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText
import app.ui.QuantityFormatter

internal suspend fun updateListPriceCoroutine(host: MainActivity, binding: TransformingPriceEditText, listId: Long) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    val value = QuantityFormatter.parseEditableNumber(binding.text)
    // The list must already be cached under listId, otherwise the !! throws NullPointerException
    // and nothing is written.
    val list: ListEntity = host.listViewCache[listId]!!
    // copy keeps the cached list's other fields, so only the budget changes.
    dao.updateList(list.copy(budget = value))
}

/** Launchable form of updateListPriceCoroutine, as the budget input's done action (ActionTask 4) starts it. */
class UpdateListPriceCoroutine(
    val host: MainActivity,
    val binding: TransformingPriceEditText,
    val listId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateListPriceCoroutine(host, binding, listId)
}
