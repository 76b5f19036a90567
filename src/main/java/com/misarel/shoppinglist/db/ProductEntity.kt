package com.misarel.shoppinglist.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product name of the built-in dictionary, per language. */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val text: String,
    val language: String
)
