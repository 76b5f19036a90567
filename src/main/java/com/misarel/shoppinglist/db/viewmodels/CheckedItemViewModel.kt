/*
 * Exposes the purchase history twice: itemsAll always covers every time, while items follows a
 * date range that the screen can change. Setting the range swaps the source query behind items.
 * sort orders rows newest first.
 */
package com.misarel.shoppinglist.db.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.misarel.shoppinglist.db.ItemDao

/** The purchase history (expenses): all of it, and the part inside the chosen date range. */
class CheckedItemViewModel(private val itemDao: ItemDao) : ViewModel() {

    /**
     * Starts with a range covering every time, so items returns the same query bounds as itemsAll
     * until setDateRange is called.
     */
    private val dateRange = MutableLiveData(Pair(0L, Long.MAX_VALUE))

    val itemsAll: LiveData<List<CheckedItemEntity>> = itemDao.getAllCheckedItemsHistory(0L, Long.MAX_VALUE)

    /**
     * switchMap drops the query of the previous range and observes a new one each time the range
     * changes.
     */
    val items: LiveData<List<CheckedItemEntity>> =
        dateRange.switchMap { itemDao.getAllCheckedItemsHistory(it.first, it.second) }

    /**
     * Uses setValue through the value property, so it must be called on the main thread.
     */
    fun setDateRange(startTime: Long, endTime: Long) {
        dateRange.value = Pair(startTime, endTime)
    }

    /**
     * Ties on checkedTime fall back to the higher id first. For example, two rows at the same time
     * with ids 5 and 7 come out as 7, then 5.
     */
    companion object {
        // Newest first
        fun sort(items: List<CheckedItemEntity>): List<CheckedItemEntity> =
            items.sortedWith(compareByDescending<CheckedItemEntity> { it.checkedTime }.thenByDescending { it.id })
    }
}

class CheckedItemViewModelFactory(private val itemDao: ItemDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckedItemViewModel(itemDao) as T
}
