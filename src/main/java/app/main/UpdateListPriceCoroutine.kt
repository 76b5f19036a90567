package app.main

import com.misarel.shoppinglist.ui.activities.MainActivity

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import app.ui.QuantityFormatter
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText

internal suspend fun updateListPriceCoroutine(host: MainActivity, binding: TransformingPriceEditText, listId: Long) {
    val dao = ItemDatabase.getInstance(host).itemDao()
    val value = QuantityFormatter.parseEditableNumber(binding.text)
    // Throws if the list is not cached; the cached entity is copied with the parsed price.
    val list: ListEntity = host.listViewCache[listId]!!
    dao.updateList(list.copy(budget = value))
}
