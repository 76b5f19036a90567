package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragments.ItemListFragment
import app.fragments.TemplatesFragment
import app.fragments.TrashFragment
import com.misarel.shoppinglist.R

/**
 * Watches a screen's list adapter and brings the screen in line after every data change. kind
 * picks the screen target is: 3 ExpensesFragment (new rows keep the top of the history in view),
 * 4 ItemListFragment, 5 TemplatesFragment and any other TrashFragment (the expand-all icon follows
 * the groups now shown).
 */
class ListChangeObserver(val kind: Int, val target: Any) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = update()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (kind == 3 && positionStart == 0) {
            (target as Fragment).view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
        update()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = update()

    private fun update() {
        // Changes that arrive while the screen has no view are left to its next start.
        val fragment = target as Fragment
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            3 -> Unit
            4 -> (target as ItemListFragment).updateExpandAllIcon()
            5 -> (target as TemplatesFragment).updateExpandAllIcon()
            else -> (target as TrashFragment).updateExpandAllIcon()
        }
    }
}
