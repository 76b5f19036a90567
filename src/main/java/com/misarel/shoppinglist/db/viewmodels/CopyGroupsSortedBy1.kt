/*
 * Orders items ascending by displayOrder, so for values 2 and 5 compare returns a negative number
 * and the item with 2 sorts first.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class CopyGroupsSortedBy1<T> : Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //sort by display order
        return compareValues(
            itemEntity.displayOrder,
            t1.displayOrder
        )
    }
}
