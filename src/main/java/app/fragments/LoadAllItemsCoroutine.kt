package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SetGroupExpandedTask

suspend fun LoadAllItemsCoroutine(fragment: ItemListFragment) {
    val dao = ItemDatabase.getInstance(fragment.requireActivity()).itemDao()
    // Items are read on the caller's dispatcher. Only passing them on runs on Main.
    val items = dao.getAllItemsWithListNonLive(fragment.list.id)
    withContext(Dispatchers.Main) {
        unnamed.SetGroupExpandedTask(items)
    }
}
