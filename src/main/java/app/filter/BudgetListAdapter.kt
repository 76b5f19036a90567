/*
 * Binds each list entity into a budget row that shows its name, either its budget or an add-budget
 * button, and the remaining balance. Rows come from the adapter's own items list, not the list
 * submitted to ListAdapter, so the item count and lookups follow items. budgets maps a list id to
 * the amount spent. One shared focus helper receives focus changes from every row's budget field.
 * Each bind also sets the inline editor to hide activity-level views and to report completion
 * through the view holder.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.TextRowBudgetItemBinding
import com.misarel.shoppinglist.db.ListEntity
import app.ui.QuantityFormatter
import app.ui.setImageResourceWithSize
import java.util.HashMap

class BudgetListAdapter(
    diffCallback: DiffUtil.ItemCallback<ListEntity>,
    val budgets: HashMap<Long, Double>
) :
    ListAdapter<ListEntity, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Backs both getItemCount and onBindViewHolder. Replacing it changes the rows shown only after
     * the adapter is notified.
     */
    var items = arrayListOf<ListEntity>()
    val focusHelper = BudgetFieldFocusHelper()

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BudgetItemViewHolder(
            this, TextRowBudgetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lyst = holder as BudgetItemViewHolder
        val listItem = items[position]
        lyst.binding.item = listItem
        lyst.binding.executePendingBindings()
        val adapter = lyst.adapter
        val budgets = adapter.budgets
        lyst.binding.apply {
            editInputBudget.setOnFocusChangeListener { view, hasFocus ->
                adapter.focusHelper.onFocusedStateChanged(view, hasFocus)
            }
            textListName.text = listItem.name
            // A positive budget shows the amount and uses its layout as the editor's trigger. Zero
            // or a negative budget shows the add button as the trigger instead.
            if (listItem.budget > 0) {
                buttonInputBudget.visibility = View.GONE
                listBudgetLayout.visibility = View.VISIBLE
                editInputBudget.triggerView = listBudgetLayout
                val budget = listItem.budget
                textListBudget.text = QuantityFormatter.formatNumber(budget)
                textListBudget.visibility = View.VISIBLE
            } else {
                buttonInputBudget.visibility = View.VISIBLE
                listBudgetLayout.visibility = View.GONE
                editInputBudget.triggerView = buttonInputBudget
            }
            editInputBudget.setParent(inputBudgetLayout)
            // The row must be inflated with an activity context. The two ids are looked up across
            // that activity's whole view hierarchy.
            val activity = root.context as AppCompatActivity
            editInputBudget.viewsToHide = listOf(
                activity.findViewById(R.id.total_budget_layout),
                activity.findViewById(R.id.bottom_toolbar)
            )
            editInputBudget.setOnActionDoneListener {
                lyst.onBudgetInputDone(activity, listItem)
            }

            // With no spent entry, the balance is the full budget. Example: budget 100 and spent
            // 120 give -20, which selects the negative background and icon.
            val spent = budgets[listItem.id]
            val balance = if (spent != null) {
                listItem.budget - spent
            } else {
                listItem.budget
            }
            balanceText.text = QuantityFormatter.formatNumber(balance)
            balanceLayout.background = root.context.getDrawable(
                if (balance < 0) {
                    R.drawable.budget_background_negative_in_list
                } else {
                    R.drawable.budget_background_in_list
                }
            )
            // The balance is hidden whenever no budget is set, even though it was computed.
            balanceLayout.visibility = if (listItem.budget > 0) View.VISIBLE else View.GONE
            balanceIcon.setImageResource(
                if (balance < 0) {
                    R.drawable.ic_list_balance_negative
                } else {
                    R.drawable.ic_list_balance
                }
            )
            root.setOnClickListener(RowClickListener(lyst, 1, listItem))
            listBudgetIcon.setImageResourceWithSize(
                R.drawable.ic_coin_small,
                lyst.itemView.resources.getDimension(R.dimen.text_size_list_budget_price_icon)
            )
        }
    }

}
