/*
 * Builds an ItemViewModel over the given ItemDao for ViewModelProvider, whatever model class is
 * requested.
 */
package com.misarel.shoppinglist.db.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misarel.shoppinglist.db.ItemDao

class ItemViewModelFactory(private val itemDao: ItemDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemViewModel(itemDao) as T
}
