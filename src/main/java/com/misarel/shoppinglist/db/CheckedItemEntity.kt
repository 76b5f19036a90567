package com.misarel.shoppinglist.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the purchase history (expenses): an item as it was when it was checked off, with the
 * name of its list kept in case the list is deleted later.
 */
@Entity(tableName = "checked_items")
data class CheckedItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fid: String? = null,
    // id of the item the row was made from; -1 for an expense entered by hand
    val itemId: Long = 0,
    val itemName: String = "",
    val listId: Long = 0,
    val listName: String? = null,
    val type: Int = 0,
    val checked: Boolean = true,
    val checkedTime: Long = 0,
    val highPriority: Boolean = false,
    val itemPrice: Double = 0.0,
    val quantityReal: Double = 1.0,
    val measureUnit: String? = null,
    val version: Long = 0,
    val listFid: String? = null,
    val barcode: String? = null
)
