/*
 * Orders items alphabetically through a locale-aware Collator. Each item is keyed on the text of
 * its group, looked up in groupMap by groupId, or on its own text when it has no groupId or the
 * map has no entry for it. All items of one group therefore share a key and tie here, leaving any
 * later comparator to separate them.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity
import java.text.Collator
import java.util.Comparator

class SortAlphaCompareBy<T>(
    private val collator: Collator,
    private val groupMap: Map<Long?, ItemEntity>
) :
    Comparator<ItemEntity> {
    override fun compare(
        itemEntity: ItemEntity,
        t1: ItemEntity
    ): Int {
        //sort alpha by the group's text, falling back to the item's text
        return compareValues(
            collator.getCollationKey(
                itemEntity.groupId
                    ?.let { groupMap[it] }
                    ?.text
                    ?: itemEntity.text
            ),
            collator.getCollationKey(
                t1.groupId
                    ?.let { groupMap[it] }
                    ?.text
                    ?: t1.text
            )
        )
    }
}
