/*
 * Wraps an earlier comparator and breaks its ties by the item's own id, descending; with t1
 * compared first, ids 2 and 10 give a positive result, so 10 leads.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending8<T>(private val thenByDescending: Comparator<ItemEntity>) :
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
