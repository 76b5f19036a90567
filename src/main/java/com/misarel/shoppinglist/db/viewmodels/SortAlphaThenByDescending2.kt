/*
 * Wraps an earlier comparator and breaks its ties by updateTime, newest first, because passing t1
 * before itemEntity reverses compareValues, so a larger updateTime sorts ahead.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortAlphaThenByDescending2<T>(private val thenByDescending: Comparator<ItemEntity>) :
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
