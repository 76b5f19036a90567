/*
 * Wraps an earlier comparator and breaks ties by the id of the item's group from groupMap, or the
 * item's own id when no group entry exists, highest first.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortAlphaThenByDescending1<T>(
    private val thenByDescending: Comparator<ItemEntity>,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by id of the group or item desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // t1 is passed first to sort descending, so ids 3 and 7 give a positive result and 7
            // goes ahead; members of one group tie here.
            comparison = compareValues(
                (t1.groupId
                    ?.let { groupMap[it] }
                    ?: t1).id,
                (itemEntity.groupId
                    ?.let { groupMap[it] }
                    ?: itemEntity).id
            )
        }
        return comparison
    }
}
