/*
 * Wraps an earlier comparator and breaks its ties by each item's own priority, larger first,
 * without consulting any group.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomThenByDescending5<T>(private val thenByDescending: Comparator<ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by updatePriority desc
        var comparison = thenByDescending.compare(itemEntity, t1)
        if (comparison == 0) {
            // Checked items use checkedTime and unchecked ones use 1 if highPriority, else 0; with
            // t1's value first, an unchecked high-priority item (1) sorts ahead of a plain one
            // (0).
            val updatePriority1: Long =
                if (t1.checked) {
                    t1.checkedTime
                } else if (t1.highPriority) 1L else 0L
            val updatePriority2: Long =
                if (itemEntity.checked) {
                    itemEntity.checkedTime
                } else if (itemEntity.highPriority) 1L else 0L
            comparison = compareValues(updatePriority1, updatePriority2)
        }
        return comparison
    }
}
