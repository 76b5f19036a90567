package com.misarel.shoppinglist.db.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.misarel.shoppinglist.db.MeasureUnitDao
import com.misarel.shoppinglist.db.MeasureUnitEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The units of measure shown and edited on the units screen. */
class MeasureUnitsViewModel(private val dao: MeasureUnitDao) : ViewModel() {

    val items: LiveData<List<MeasureUnitEntity>> = dao.getAllMeasureUnits()

    /** Adds a new unit (id 0) or stores an edited one; onSaved gets its id on the main thread. */
    fun insertUnit(unit: MeasureUnitEntity, onSaved: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = if (unit.id == 0L) dao.insert(unit) else { dao.update(listOf(unit)); unit.id }
            withContext(Dispatchers.Main) { onSaved(id) }
        }
    }

    fun deleteUnit(unit: MeasureUnitEntity) {
        viewModelScope.launch(Dispatchers.IO) { dao.delete(unit) }
    }

    companion object {
        fun sort(items: List<MeasureUnitEntity>): List<MeasureUnitEntity> = items.sortedBy { it.order }

        /** The units with order set to their place in the given list. */
        fun getOrderedItems(items: List<MeasureUnitEntity>): List<MeasureUnitEntity> =
            items.mapIndexed { index, unit -> unit.copy(order = index) }
    }
}

class MeasureUnitsViewModelFactory(private val dao: MeasureUnitDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MeasureUnitsViewModel(dao) as T
}
