package com.misarel.shoppinglist.db.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Deleted items (the trash) until they are deleted permanently or restored. */
class TrashViewModel(private val itemDao: ItemDao) : ViewModel() {

    val list: LiveData<List<ItemEntity>> = itemDao.getAllTrashItems()

    /** Deletes the items permanently; onCompletion runs on the main thread afterwards. */
    fun deleteItems(items: List<ItemEntity>, onCompletion: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            itemDao.markTrashItemsAsDeletedPermanently(items.map { it.id })
            itemDao.makeOrphanedTrashItemsStandalone()
            withContext(Dispatchers.Main) { onCompletion() }
        }
    }

    /**
     * Puts the items, the groups they belong to and their deleted lists back; onCompletion runs on
     * the UI thread afterwards.
     */
    fun restoreItems(activity: Activity, items: List<ItemEntity>, onCompletion: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            itemDao.runInTransaction {
                val ids = itemDao.getAllItemsToRestore(items.map { it.id })
                itemDao.restoreTrashItems(ids)
                itemDao.restoreParentTrashLists(ids)
                itemDao.makeOrphanedTrashItemsStandalone()
            }
            activity.runOnUiThread { onCompletion() }
        }
    }

    companion object {
        fun sort(items: List<ItemEntity>, mode: ItemViewModel.SortMode): List<ItemEntity> = ItemViewModel.sort(items, mode)
    }
}

class TrashViewModelFactory(private val itemDao: ItemDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TrashViewModel(itemDao) as T
}
