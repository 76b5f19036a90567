/*
 * Wraps an earlier comparator and breaks ties by id, descending; because t1 is compared first, ids
 * 4 and 9 yield a positive result, placing 9 ahead.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortAlphaThenByDescending3<T>(private val thenByDescending: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by id desc
        val comparison = thenByDescending.compare(itemEntity, t1)
        return if (comparison == 0) compareValues(
            t1.id,
            itemEntity.id
        ) else comparison
    }
}
