package app.filter

import com.misarel.shoppinglist.db.ItemEntity

/** One pending check change: the item as it was shown and its new checked state. */
data class ItemChange(val item: ItemEntity, val checked: Boolean)
