/*
 * Runs the given completion callback at once, without switching dispatchers.
 */
package com.misarel.shoppinglist.db.viewmodels

internal suspend fun moveItemsToCompletion(onCompletion: () -> Unit) {
    onCompletion()
}
