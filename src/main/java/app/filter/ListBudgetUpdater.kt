package app.filter

import androidx.fragment.app.FragmentActivity
import app.ui.QuantityFormatter
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ListEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the budget typed into a budget row for its list (TraversalJob kind 4 launches it on the IO
 * dispatcher). Like a saved item price, each save bumps the list's version by one.
 */
class ListBudgetUpdater(
    val activity: FragmentActivity,
    val holder: BudgetItemViewHolder,
    val list: ListEntity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val budget = QuantityFormatter.parseEditableNumber(holder.binding.editInputBudget.getText())
        ItemDatabase.getInstance(activity).itemDao()
            .updateList(list.copy(budget = budget, version = list.version + 1))
    }
}
