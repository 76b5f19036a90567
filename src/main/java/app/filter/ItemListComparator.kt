package app.filter

import com.misarel.shoppinglist.db.ItemEntity

/**
 * Orders rows by their stored order. Kind 0 compares displayOrder, then groupId, then the newer
 * id first.
 */
class ItemListComparator(val kind: Int) : Comparator<ItemEntity> {
    override fun compare(a: ItemEntity, b: ItemEntity): Int {
        val byOrder = a.displayOrder.compareTo(b.displayOrder)
        if (byOrder != 0) return byOrder
        val byGroup = a.groupId.compareTo(b.groupId)
        if (byGroup != 0) return byGroup
        return b.id.compareTo(a.id)
    }
}
