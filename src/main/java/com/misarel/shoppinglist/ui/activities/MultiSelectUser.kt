package com.misarel.shoppinglist.ui.activities

import app.main.SelectionToolbarController

/**
 * A screen whose list adapter (of items [T] shown by holders [H]) supports multi-select through
 * the screen's selection toolbar.
 */
interface MultiSelectUser<T, H> {
    fun getSelectionController(): SelectionToolbarController?
}
