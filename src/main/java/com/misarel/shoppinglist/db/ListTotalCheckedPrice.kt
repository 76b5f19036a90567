package com.misarel.shoppinglist.db

/** Query row: the summed price of the checked items of one list. */
data class ListTotalCheckedPrice(val listId: Long, val totalCheckedPrice: Double)
