/*
 * Dispatches a click on the integer kind, casting first and second to the types that kind expects.
 * The actions are barcode, currency, template and list callbacks, budget editing, template
 * deletion, switching the main screen to a list, unit editing and item checking. A kind paired
 * with the wrong types throws ClassCastException when clicked. Any kind outside 0 to 7 takes first
 * as the item and second as its holder, the reverse of the other branches.
 */
package app.filter

import android.view.View
import com.misarel.shoppinglist.BaseApplication
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.MeasureUnitEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.ui.activities.ListsActivity
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.ui.input.TransformingPriceEditText
import app.fragments.DictionaryFragment
import app.fragments.MeasureUnitsFragment
import app.language.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RowClickListener(val first: Any, val kind: Int, val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set only in branch 5.
        var mainActivity: MainActivity? = null
        val data = this.second
        val target = this.first
        when (this.kind) {
            0 -> {
                data as ProductBarcodeEntity
                val adapter = (target as BarcodeListAdapter)
                adapter.listener(data)
            }

            1 -> {
                data as ListEntity
                val holder = (target as BudgetItemViewHolder)
                // Loads the list's current budget into the editor, or leaves it empty, before
                // showing it.
                TransformingPriceEditText.setPriceOrClear(holder.binding.editInputBudget, data.budget)
                holder.binding.editInputBudget.show()
            }

            2 -> {
                val currency = (data as Currency)
                val picker = (target as CurrencyAdapter)
                picker.listener(currency)
            }

            3 -> {
                data as TemplateEntity
                val fragment = (target as DictionaryFragment)
                // The delete prompt is started on a new IO-dispatcher scope that no lifecycle
                // owns, so it runs off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                        fragment.showAreYouSureDeleteItem(data.id)
                }
            }

            4 -> {
                val adapter = (target as DictionaryAdapter)
                val template = (data as TemplateEntity)
                val templateListener = adapter.listener
                // Nothing happens when the adapter has no listener.
                templateListener?.onTemplateSelected(template)
            }

            5 -> {
                data as ListEntity
                val holder = (target as ListDetailFragment)
                val listId = data.id
                val mActivity = (holder.itemView.context as ListsActivity)
                val baseApplication = BaseApplication.instanceRef
                // If no main activity is held, no tab is selected and only this activity closes.
                mainActivity = baseApplication?.get() as MainActivity?
                if (mainActivity != null) {
                    // Selects the tab at the position that indexOfListId returns for the clicked
                    // list's id.
                    mainActivity.selectTab(mainActivity.indexOfListId(listId))
                }
                mainActivity?.closeDrawer()
                // Closes the lists screen so the main activity shows the chosen list.
                mActivity.finish()
            }

            6 -> {
                data as ListEntity
                val adapter = (target as ListsAdapter)
                // Nothing happens when no selection callback is set.
                adapter.selectionCallback?.invoke(data)
            }

            7 -> {
                val unit = (data as MeasureUnitEntity)
                val adapter = (target as MeasureUnitAdapter)
                // Nothing happens when the host fragment is gone.
                val host = adapter.hostRef?.get() as MeasureUnitsFragment?
                host?.showEditUnit(unit)
            }

            else -> {
                val item = (target as ItemEntity)
                val holder = (data as ItemViewHolder)
                // The copy taken now is what the handler receives later.
                val copy = item.copy()
                // Reads the state at click time, before the post below defers the handler.
                val checked = holder.binding.checkbox.isChecked
                holder.binding.root.requestLayout()
                // Defers the handler to a later pass of the view's message queue, after the layout
                // request above.
                holder.binding.root.post {
                    holder.adapter.handler.onItemCheck(copy, checked, holder)
                }
            }
        }
    }
}
