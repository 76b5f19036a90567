/*
 * Wraps an earlier comparator and breaks its ties by the displayOrder of the item's group from
 * groupMap, or of the item itself when no group entry exists, highest first.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending2<T>(
    private val thenByDescending: Comparator<ItemEntity>,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by display order desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // The arguments are swapped to reverse the order, so displayOrder 2 against 6 returns
            // a positive result and 6 sorts first; members of one group tie.
            comparison = compareValues(
                (t1.groupId
                    ?.let { groupMap[it] }
                    ?: t1).displayOrder,
                (itemEntity.groupId
                    ?.let { groupMap[it] }
                    ?: itemEntity).displayOrder
            )
        }
        return comparison
    }
}
