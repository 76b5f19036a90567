/*
 * Room row for the items table: one shopping-list entry tied to a list by listId and to a group by
 * groupId and groupFid, carrying quantity, check, priority, price, sync and deletion state. Every
 * field except listId and text has a default, so createItem or the no-argument constructor can
 * build a blank row.
 */
package com.misarel.shoppinglist.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room creates an index named item_group_index on group_id, so queries that filter items by group
 * can use it instead of scanning the whole table.
 */
@Entity(
    tableName = "items",
    indices = [Index(name = "item_group_index", value = ["group_id"])]
)
/**
 * Some property names differ from their columns, such as displayOrder stored as position. The
 * no-argument constructor below passes its 25 arguments by position, so they must follow this
 * declaration order.
 */
data class ItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fid: String = "",

    val type: Int = 0,

    @ColumnInfo(name = "group_id")
    val groupId: Long = 0,

    @ColumnInfo(name = "group_fid")
    var groupFid: String = "",

    @ColumnInfo(name = "list_id")
    val listId: Long,

    @ColumnInfo(name = "text")
    val text: String,

    @ColumnInfo(name = "quantity")
    val quantity: Int = 1,

    @ColumnInfo(name = "checked")
    val checked: Boolean = false,

    @ColumnInfo(name = "checked_time")
    val checkedTime: Long = 0,

    @ColumnInfo(name = "position")
    val displayOrder: Long = 0,

    @ColumnInfo(name = "update_time")
    val updateTime: Long = 0,

    @ColumnInfo(name = "high_priority", defaultValue = "0")
    val highPriority: Boolean = false,

    val price: Double = 0.0,

    val color: Int = 0,

    val expanded: Boolean = false,

    @ColumnInfo(name = "voice_input")
    val voiceInput: Boolean = false,

    val version: Long = 0,

    @ColumnInfo(name = "sync_version")
    val syncVersion: Long = 0,

    val deleted: Boolean = false,

    @ColumnInfo(name = "deleted_time")
    val deletedTime: Long = 0,

    @ColumnInfo(name = "qty_real")
    val quantityReal: Double = 1.0,

    @ColumnInfo(name = "measure_unit")
    val measureUnit: String = "",

    @ColumnInfo(name = "deleted_permanently")
    val deletedPermanently: Boolean = false,

    val barcode: String = ""

): InputEntity {

    // Empty item with default field values
    @Ignore constructor() : this(
        0, "", 0, 0, "", 0, "", 1, false, 0, 0, 0, false, 0.0, 0,
        false, false, 0, 0, false, 0, 1.0, "", false, ""
    )

    companion object {
        // Builds an item that has not been saved yet. Its id stays 0, which autoGenerate treats as
        // unset, so Room assigns a fresh key on insert. All other fields keep their defaults, such
        // as quantity 1 and unchecked.
        fun createItem(listId: Long, text: String): ItemEntity {
            return ItemEntity(
                listId = listId,
                fid = "",
                type = 0,
                text = text
            )
        }
    }
}
