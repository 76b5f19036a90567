package app.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run after a shared list has synced (ShareListActions kind 5): the list's items are read again
 * off the main thread and shown.
 */
suspend fun ItemListMainCoroutine(fragment: ItemListFragment) {
    withContext(Dispatchers.IO) {
        LoadAllItemsCoroutine(fragment)
    }
}
