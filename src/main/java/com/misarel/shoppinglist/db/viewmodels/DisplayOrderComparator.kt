/*
 * Orders items by ascending displayOrder, so lower values come first when sorting.
 */
package com.misarel.shoppinglist.db.viewmodels

import com.misarel.shoppinglist.db.ItemEntity

import java.util.Comparator

class DisplayOrderComparator<T> : Comparator<ItemEntity> {
    override fun compare(a: ItemEntity, b: ItemEntity) = compareValues(a.displayOrder, b.displayOrder)
}
