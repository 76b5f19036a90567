package app.filter

import android.view.View
import com.misarel.shoppinglist.db.TemplateEntity

/**
 * Clicks on template rows. Codes 0 content, 1 row, 2 selection box, 3 expand button and 4 add
 * button are on a group row; 5 content, 6 row and 7 selection box on a template row. In selection
 * mode a row click toggles the selection; otherwise it opens the entry for editing. The add button
 * opens the input for a new template in the group.
 */
class TemplateClickListener(val adapter: TemplateListAdapter, val item: TemplateEntity, val code: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            3 -> adapter.toggleGroup(item)
            4 -> adapter.onItemClick(TemplateEntity(text = "", groupId = item.id, color = item.color))
            2, 7 -> TemplateListAdapter.toggleItemSelection(adapter, item)
            else -> if (adapter.isSelectionMode()) {
                TemplateListAdapter.toggleItemSelection(adapter, item)
            } else {
                adapter.onItemClick(item)
            }
        }
    }
}
