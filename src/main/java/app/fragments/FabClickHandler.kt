package app.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Buttons of the templates screen: kind 0 (item FAB) opens the template panel for a new template,
 * kind 1 (folder FAB) opens the folder panel for a new folder, and kind 2 (expand-all) collapses
 * all template folders when any is expanded, otherwise expands them all.
 */
class FabClickHandler(val fragment: TemplatesFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.binding.inputLayout.showItem(TemplateEntity(text = ""), false)
            1 -> fragment.binding.inputLayoutFolder.showItem(TemplateEntity(type = 1, text = ""), false)
            else -> {
                val dao = ItemDatabase.getInstance(fragment.requireActivity()).itemDao()
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    if (dao.countExpandedTemplateGroups() > 0) {
                        dao.collapseAllTemplateGroups()
                    } else {
                        dao.expandAllTemplateGroups()
                    }
                    withContext(Dispatchers.Main) {
                        fragment.updateExpandAllIcon()
                    }
                }
            }
        }
    }
}
