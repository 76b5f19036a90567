/*
 * Wraps an earlier comparator and breaks ties by the item's own checked flag, with false before
 * true, so unchecked items come before checked ones within a tie.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenBy2<T>(private val thenBy: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by checked
        val comparison = thenBy.compare(itemEntity, t1)
        return if (comparison == 0) compareValues(itemEntity.checked, t1.checked) else comparison
    }
}
