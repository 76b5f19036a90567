package com.misarel.shoppinglist.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a list can travel in an Intent or Bundle; id 0 lets Room generate the key on
 * insert.
 */
@Parcelize
@Entity(tableName = "lists")
data class ListEntity (
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val fid: String = "",
    val name: String,
    val key: String,
    @ColumnInfo(name = "position")
    val displayOrder: Long = 0,
    val color: Int = 0,
    val budget: Double = 0.0,
    val version: Long = 0,
    val deleted: Boolean = false,
    @ColumnInfo(name = "deleted_time")
    val deletedTime: Long = 0

    ) : Parcelable
