/*
 * Gives the screen live lists of shopping lists and of unchecked counts per list, both straight
 * from ItemDao. updateItemsOrder writes a new order made by dragging. sort puts lists in
 * displayOrder order for display.
 */
package com.misarel.shoppinglist.db.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.ListItemCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The shopping lists (not deleted) and the number of unchecked items of each. */
class ListViewModel(private val itemDao: ItemDao) : ViewModel() {

    val list: LiveData<List<ListEntity>> = itemDao.getAllLists()

    val uncheckedCounts: LiveData<List<ListItemCount>> = itemDao.getUncheckedCounts()

    /** Stores the lists' order as shown: the first gets displayOrder 0. Only moved lists are written. */
    fun updateItemsOrder(lists: List<ListEntity>) {
        // Runs on the IO dispatcher because the DAO update is a database write.
        viewModelScope.launch(Dispatchers.IO) {
            // Each list's new displayOrder is its index, and version is bumped on each changed
            // list. Shown as A(0), C(2), B(1), C becomes 1 and B becomes 2, while A is left
            // unwritten.
            val changed = lists.mapIndexedNotNull { index, list ->
                if (list.displayOrder != index.toLong()) list.copy(displayOrder = index.toLong(), version = list.version + 1) else null
            }
            // Skips the database call when nothing moved.
            if (changed.isNotEmpty()) itemDao.updateLists(changed)
        }
    }

    companion object {
        /**
         * Lists with equal displayOrder keep a stable order by ascending id.
         */
        fun sort(lists: List<ListEntity>): List<ListEntity> = lists.sortedWith(compareBy<ListEntity> { it.displayOrder }.thenBy { it.id })
    }
}

class ListViewModelFactory(private val itemDao: ItemDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ListViewModel(itemDao) as T
}
