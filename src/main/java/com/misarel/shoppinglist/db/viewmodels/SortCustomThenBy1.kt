/*
 * Wraps an earlier comparator and resolves its ties by ascending groupId, which keeps the members
 * of one group next to each other among equally ranked entries.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenBy1<T>(private val thenBy: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by group id
        val comparison = thenBy.compare(itemEntity, t1)
        return if (comparison == 0) compareValues(
            itemEntity.groupId,
            t1.groupId
        ) else comparison
    }
}
