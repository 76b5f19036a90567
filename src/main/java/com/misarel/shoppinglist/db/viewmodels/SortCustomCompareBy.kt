/*
 * Orders items by the checked flag of their group from groupMap, or by their own flag when there
 * is no group entry. compareValues puts false before true, so unchecked entries come first and a
 * whole group moves together.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.util.Comparator

class SortCustomCompareBy<T>(private val groupMap: Map<Long?, ItemEntity>) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //sort by checked state of the group or item
        return compareValues(
            (itemEntity.groupId
                ?.let { groupMap[it] }
                ?: itemEntity).checked,
            (t1.groupId
                ?.let { groupMap[it] }
                ?: t1).checked
        )
    }
}
