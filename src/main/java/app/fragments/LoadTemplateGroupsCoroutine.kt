package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import templates.ApplyTrashGroupCountsSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both counts are read on the caller's dispatcher. Only applying them switches to Main.
 */
suspend fun LoadTemplateGroupsCoroutine(host: TemplatesFragment) {
    val ctx = host.requireActivity()
    val dao = ItemDatabase.getInstance(ctx).itemDao()
    val total = dao.getTemplateGroupsCount()
    val expanded = dao.countExpandedTemplateGroups()
    withContext(Dispatchers.Main) {
        host.ApplyTrashGroupCountsSuspend(total, expanded, ctx)
    }
}
