/*
 * Loads the checked-item price total for each shopping list and gives the resulting map to a diff
 * callback. The query runs on the IO dispatcher, the map is built on the caller's dispatcher, and
 * the assignment and follow-up run on Main.
 */
package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import app.ui.EntityDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class ListTotalsLoader(
    private val owner: BudgetFragment,
    private val callback: EntityDiffCallback
) {
    suspend operator fun invoke() {
        val dao = ItemDatabase.getInstance(owner.requireActivity()).itemDao()

        // Run the query on the IO dispatcher
        val priceList = withContext(Dispatchers.IO) {
            dao.getListsTotalCheckedPrices()
        }

        val totals = HashMap<Long, Double>()
        for (v in priceList) {
            // A repeated listId overwrites the earlier value: rows (5, 2.0) and (5, 3.5) leave
            // totals[5] = 3.5.
            totals[v.listId] = v.totalCheckedPrice
        }

        withContext(Dispatchers.Main) {
            callback.listListTotals = totals
            // Called only after the totals are stored, and reuses the same DAO.
            owner.loadListUncheckedCount(callback, dao)
        }
    }
}
