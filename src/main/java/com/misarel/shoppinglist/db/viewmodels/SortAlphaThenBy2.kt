/*
 * Wraps an earlier comparator and breaks its ties by the item's own text, ignoring any group.
 * Collation keys compare by the Collator's rules rather than raw character codes, so items within
 * a tied group come out in alphabetical order.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.text.Collator
import java.util.Comparator

class SortAlphaThenBy2<T>(
    private val thenBy: Comparator<ItemEntity>,
    private val collator: Collator
) : Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //then by text
        var comparison = thenBy.compare(itemEntity, t1)
        if (comparison == 0) {
            comparison = compareValues(
                collator.getCollationKey(itemEntity.text),
                collator.getCollationKey(t1.text)
            )
        }
        return comparison
    }
}
