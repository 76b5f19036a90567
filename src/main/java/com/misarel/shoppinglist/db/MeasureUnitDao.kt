/*
 * Reads and writes the measure_units table, either as a live list in dropdown order or as a
 * one-off list.
 */
package com.misarel.shoppinglist.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/** Units of measure offered by the quantity input. */
@Dao
interface MeasureUnitDao {

    /**
     * The order column is named unit_order, which maps to the entity's order field. The LiveData
     * emits again whenever the table changes.
     */
    @Query("SELECT * FROM measure_units ORDER BY unit_order ASC")
    fun getAllMeasureUnits(): LiveData<List<MeasureUnitEntity>>

    /**
     * Has no ORDER BY, so row order is not guaranteed. Callers can use MeasureUnitsViewModel.sort.
     */
    @Query("SELECT * FROM measure_units")
    suspend fun getAllMeasureUnitsNonLive(): List<MeasureUnitEntity>

    /**
     * REPLACE overwrites a row whose id already exists. The list form can therefore both add and
     * overwrite in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(units: List<MeasureUnitEntity>)

    /**
     * Returns the row id of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unit: MeasureUnitEntity): Long

    @Update
    suspend fun update(units: List<MeasureUnitEntity>)

    @Delete
    suspend fun delete(unit: MeasureUnitEntity)

    @Query("DELETE FROM measure_units")
    suspend fun deleteAll()
}
