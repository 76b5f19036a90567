package app.widgets

/**
 * What ListSummaryLoader reports about one list: how many items are still unchecked, the list's
 * id and its name (id 0 and an empty name when there is no list).
 */
data class ListSummary(val uncheckedCount: Int, val listId: Long, val name: String)
