package fragments

import app.filter.ShoppingListFilter
import app.fragments.InputDictionaryFragment
import com.misarel.shoppinglist.db.TemplateEntity

/**
 * Posted to the input dictionary's list (androidx.lifecycle.b1_2 kind 24). Kind 0: the sorted
 * templates become the dictionary of the fragment's adapter, which is then filtered again for
 * the text last typed. Without an adapter nothing happens.
 */
class ItemClickedRunnable(
    private val fragment: InputDictionaryFragment,
    private val kind: Int,
    private val templates: List<TemplateEntity>,
) : Runnable {
    override fun run() {
        val adapter = fragment.adapter ?: return
        adapter.allItems = templates
        ShoppingListFilter(adapter, 1).filter(adapter.query)
    }
}
