/*
 * Wraps an earlier comparator and, only when it reports a tie, breaks the tie by ascending
 * groupId, so entries keyed alike but in different groups are split apart.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortAlphaThenBy1<T>(private val thenBy: Comparator<ItemEntity>) :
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
