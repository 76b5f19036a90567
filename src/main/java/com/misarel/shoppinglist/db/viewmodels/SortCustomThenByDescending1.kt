/*
 * Wraps an earlier comparator and breaks its ties by a derived priority taken from the item's
 * group in groupMap, or from the item itself, with the larger priority first.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending1<T>(
    private val thenByDescending: Comparator<ItemEntity>,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by updatePriority desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // Priority is checkedTime when checked, otherwise 1 for highPriority and 0 for the
            // rest; for example, an entry checked at time 500 outranks an unchecked high-priority
            // entry (1).
            val updatePriority1: Long = (t1.groupId
                ?.let { groupMap[it] }
                ?: t1).let {
                if (it.checked) {
                    it.checkedTime
                } else if (it.highPriority) 1L else 0L
            }
            val updatePriority2: Long = (itemEntity.groupId
                ?.let { groupMap[it] }
                ?: itemEntity).let {
                if (it.checked) {
                    it.checkedTime
                } else if (it.highPriority) 1L else 0L
            }
            // t1's value comes first, so the order runs descending.
            comparison = compareValues(updatePriority1, updatePriority2)
        }
        return comparison
    }
}
