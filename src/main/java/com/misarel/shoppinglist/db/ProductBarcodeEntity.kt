package com.misarel.shoppinglist.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A scanned barcode and the product name the user gave it. */
@Entity(tableName = "product_barcodes", indices = [Index(value = ["barcode"])])
data class ProductBarcodeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val barcode: String = "",
    val productName: String = "",
    val price: Double = 0.0,
    val quantityReal: Double = 0.0,
    val measureUnit: String? = null,
    val updateTime: Long = 0
) : InputEntity
