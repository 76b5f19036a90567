/*
 * Declares the Room database over seven entity tables and hands out its four DAOs. Room supplies
 * the implementation. getInstance opens the database file once and returns the same object on
 * every later call. Schema export is off, and the schema is at version 1.
 */
package com.misarel.shoppinglist.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The app's Room database; one instance per process, opened through getInstance. */
@Database(
    entities = [
        ItemEntity::class, ListEntity::class, TemplateEntity::class, CheckedItemEntity::class,
        ProductEntity::class, ProductBarcodeEntity::class, MeasureUnitEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class ItemDatabase : RoomDatabase() {

    abstract fun itemDao(): ItemDao

    abstract fun productDao(): ProductDao

    abstract fun productBarcodeDao(): ProductBarcodeDao

    abstract fun measureUnitDao(): MeasureUnitDao

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var instance: ItemDatabase? = null

        /**
         * The first check skips the lock once the database exists. The second check, inside the
         * lock, stops two racing callers from both building a database.
         */
        fun getInstance(context: Context): ItemDatabase =
            instance ?: synchronized(this) {
                // Uses the application context, so an Activity passed in is not held for the life
                // of the process.
                instance ?: Room.databaseBuilder(context.applicationContext, ItemDatabase::class.java, "item_database")
                    .build().also { instance = it }
            }
    }
}
