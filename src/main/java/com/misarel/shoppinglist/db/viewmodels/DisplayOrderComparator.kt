package com.misarel.shoppinglist.db.viewmodels

import com.google.android.gms.internal.measurement.A1_2
import com.misarel.shoppinglist.db.ItemEntity

import java.util.Comparator

/**
 * Only displayOrder is compared, so no other field breaks ties.
 */
class DisplayOrderComparator<T> : Comparator<ItemEntity> {
    override fun compare(a: ItemEntity, b: ItemEntity) = A1_2.i(a.displayOrder, b.displayOrder)
}
