/*
 * Looks up, counts, stores and removes named barcodes, and gives a live list of them sorted by
 * name.
 */
package com.misarel.shoppinglist.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/** Barcodes the user scanned and named. */
@Dao
interface ProductBarcodeDao {

    /**
     * COLLATE NOCASE sorts names without regard to letter case, so "apple" and "Apple" sort
     * together.
     */
    @Query("SELECT * FROM product_barcodes ORDER BY productName COLLATE NOCASE ASC")
    fun getAll(): LiveData<List<ProductBarcodeEntity>>

    /**
     * The barcode index is not unique, so several rows may match. The most recently updated one is
     * returned, or null when none matches.
     */
    @Query("SELECT * FROM product_barcodes WHERE barcode = :barcode ORDER BY updateTime DESC LIMIT 1")
    suspend fun getByBarcode(barcode: String): ProductBarcodeEntity?

    @Query("SELECT COUNT(*) FROM product_barcodes")
    suspend fun getBarcodesCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ProductBarcodeEntity): Long

    @Update
    suspend fun update(entity: ProductBarcodeEntity)

    /**
     * Removes every row with this barcode, not just the newest.
     */
    @Query("DELETE FROM product_barcodes WHERE barcode = :barcode")
    suspend fun deleteByBarcode(barcode: String)
}
