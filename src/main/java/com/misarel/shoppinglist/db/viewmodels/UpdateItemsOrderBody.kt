/*
 * Renumbers the items so the first gets the highest displayOrder. It bumps version only on entries
 * that changed, then saves the whole list.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity

internal suspend fun ItemViewModel.updateItemsOrderBody(items: MutableList<ItemEntity>) {
    items.forEachIndexed { index, item ->
        if (item.displayOrder != (items.size - index).toLong()) {
            items[index] = item.copy(
                displayOrder = items.size - index.toLong(),
                version = item.version + 1
            )
        }
    }
    itemDao.updateItems(items)
}
