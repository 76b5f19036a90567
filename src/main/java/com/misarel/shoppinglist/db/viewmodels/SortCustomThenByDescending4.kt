/*
 * Wraps an earlier comparator and breaks its ties by the id of the item's group from groupMap, or
 * the item's own id when no group entry exists, descending.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending4<T>(
    private val thenByDescending: Comparator<ItemEntity>,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by id desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // Items sharing a group resolve to the same id and tie, while an ungrouped item uses
            // its own id; for example, 12 sorts before 5.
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
