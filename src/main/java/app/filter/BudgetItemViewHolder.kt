package app.filter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.compose.layout.TraversalJob
import com.misarel.shoppinglist.databinding.TextRowBudgetItemBinding
import com.misarel.shoppinglist.db.ListEntity

/** One row of the budget screen: a list with its budget field and balance. */
class BudgetItemViewHolder(val adapter: BudgetListAdapter, val binding: TextRowBudgetItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Saves the budget typed into this row for the list (TraversalJob kind 4). */
    fun onBudgetInputDone(activity: FragmentActivity, list: ListEntity) {
        TraversalJob(activity, this, list, 4).invoke()
    }
}
