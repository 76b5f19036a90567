/*
 * Room row for the lists table, also made Parcelable by hand so a list can travel inside an Intent
 * or Bundle.
 */
package com.misarel.shoppinglist.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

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

    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in a fixed order, and createFromParcel reads them back in the same
        // order and types, so a new field must go at the same spot in both.
        dest.writeLong(id); dest.writeString(fid); dest.writeString(name); dest.writeString(key); dest.writeLong(displayOrder)
        // deleted is sent as an Int, 1 or 0, and decoded by the != 0 check on read.
        dest.writeInt(color); dest.writeDouble(budget); dest.writeLong(version); dest.writeInt(if (deleted) 1 else 0); dest.writeLong(deletedTime)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ListEntity> {
            // The !! on readString holds because writeToParcel writes only non-null fid, name and
            // key strings.
            override fun createFromParcel(p: Parcel) = ListEntity(p.readLong(), p.readString()!!, p.readString()!!, p.readString()!!,
                p.readLong(), p.readInt(), p.readDouble(), p.readLong(), p.readInt() != 0, p.readLong())
            override fun newArray(size: Int) = arrayOfNulls<ListEntity>(size)
        }
    }
}
