/*
 * Loads, replaces and clears the product names of one language.
 */
package com.misarel.shoppinglist.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The built-in product dictionary, one set of names per language. */
@Dao
interface ProductDao {

    /**
     * REPLACE only takes effect for rows whose id clashes. New rows with id 0 get fresh ids, so
     * repeated loads add rows unless the language is cleared first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(products: List<ProductEntity>)

    @Query("SELECT * FROM products WHERE language = :language ORDER BY text ASC")
    suspend fun getProducts(language: String): List<ProductEntity>

    @Query("DELETE FROM products WHERE language = :language")
    suspend fun clearLanguage(language: String)
}
