package com.misarel.shoppinglist.db

/** Query row: the number of unchecked items of one list. */
data class ListItemCount(val listId: Long, val count: Int)
