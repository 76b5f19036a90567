/*
 * Wraps an earlier comparator and breaks its ties by the updateTime of the item's group from
 * groupMap, or of the item itself when no group entry exists, newest first.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending3<T>(
    private val thenByDescending: Comparator<ItemEntity>,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by update time desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // Every member of a group takes the group's updateTime and ties here, and passing t1
            // first puts later times ahead.
            comparison = compareValues(
                (t1.groupId
                    ?.let { groupMap[it] }
                    ?: t1).updateTime,
                (itemEntity.groupId
                    ?.let { groupMap[it] }
                    ?: itemEntity).updateTime
            )
        }
        return comparison
    }
}
