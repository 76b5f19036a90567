/*
 * Keeps the shared measureUnits list filled from the database and seeds it with defaults the first
 * time. ensureUnitsLoaded checks a preference flag. When the flag is set, it loads the stored
 * units sorted by order. Otherwise it calls initDefaultUnits, then sets the flag.
 */
package app.language

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.MeasureUnitEntity

object MeasureUnitSetup {

    /**
     * Unset until a loader assigns it, so reading it earlier throws.
     */
    lateinit var measureUnits: List<MeasureUnitEntity>

    // Инициализация дефолтных значений 'Количества'
    suspend fun initDefaultUnits(context: Context) {
        // The context must be an Activity, or this cast throws.
        val database = ItemDatabase.getInstance(context as Activity)
        val measureUnitDao = database.measureUnitDao()
        val values = context.getResources().getStringArray(R.array.unit_dropdown_values).toList()
        // Each string becomes one enabled unit with the same singular and plural name, ordered by
        // its array index, so the third string gets order 2.
        val measureUnits = values.mapIndexed { index, value ->
            MeasureUnitEntity(
                name = value,
                pluralName = value,
                isEnabled = true,
                order = index
            )
        }
        measureUnitDao.insert(measureUnits)
        MeasureUnitSetup.measureUnits = measureUnits
    }

    // Вызов инициализации элементов 'Количества'
    suspend fun ensureUnitsLoaded(context: Context) {
        val prefs: SharedPreferences =
            context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val initialized = prefs.getBoolean("measure_units_initialized", false)
        if (initialized) {
            val database = ItemDatabase.getInstance(context as Activity)
            val measureUnitDao = database.measureUnitDao()
            measureUnits = measureUnitDao.getAllMeasureUnitsNonLive().sortedWith(compareBy { it.order })
            return
        }
        initDefaultUnits(context)
        // Set only after seeding returns, so a failed insert means defaults are seeded again next
        // time.
        prefs.edit().putBoolean("measure_units_initialized", true).apply()
    }
}
