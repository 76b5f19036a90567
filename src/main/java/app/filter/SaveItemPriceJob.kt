/*
 * Saves the price typed into an ItemViewHolder's price field: the item row is rewritten with the
 * new price and a version one higher, so 4 becomes 5, then the checked-item price matched by item
 * id and checkedTime gets the same value. SaveItemPriceJob wraps this for callers that need a
 * CoroutineScope lambda.
 */
package app.filter

import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.ui.activities.MainActivity
import app.ui.QuantityFormatter

suspend fun saveItemPrice(
    adapter: ItemListAdapter,
    dialog: ItemViewHolder,
    item: ItemEntity
) {
    // The host must be a MainActivity, or the cast throws.
    val itemDao: ItemDao = ItemDatabase.Companion.getInstance(
        adapter.hostRef.get() as MainActivity
    ).itemDao()
    val price: Double =
        QuantityFormatter.parseEditableNumber(dialog.binding.editInputPrice.getText())
    itemDao.updateItem(item.copy(price = price, version = item.version + 1))
    itemDao.updateCheckedItemPrice(item.id, item.checkedTime, price)
}

/** The job form of saveItemPrice that Java callers construct and launch. */
class SaveItemPriceJob(
    val adapter: ItemListAdapter,
    val holder: ItemViewHolder,
    val item: ItemEntity,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveItemPrice(adapter, holder, item)
}
