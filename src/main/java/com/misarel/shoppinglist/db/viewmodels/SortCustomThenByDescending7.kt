/*
 * Wraps an earlier comparator and breaks its ties by the item's own updateTime, newest first,
 * since t1 is passed first, so a larger updateTime sorts ahead.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending7<T>(private val thenByDescending: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by update time desc
        val comparison = thenByDescending.compare(itemEntity, t1)
        return if (comparison == 0) compareValues(
            t1.updateTime,
            itemEntity.updateTime
        ) else comparison
    }
}
