/*
 * Wraps an earlier comparator and breaks ties by the item's own displayOrder, descending; t1 goes
 * first in compareValues, so displayOrder 8 sorts before 3.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending6<T>(private val thenByDescending: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by display order desc
        val comparison = thenByDescending.compare(itemEntity, t1)
        return if (comparison == 0) compareValues(
            t1.displayOrder,
            itemEntity.displayOrder
        ) else comparison
    }
}
