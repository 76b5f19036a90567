package com.misarel.shoppinglist.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A unit of measure offered by the quantity input; order is its place in the dropdown. */
@Entity(tableName = "measure_units")
data class MeasureUnitEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String = "",
    val pluralName: String = "",
    val isEnabled: Boolean = true,
    @ColumnInfo(name = "unit_order")
    val order: Int = 0
)
