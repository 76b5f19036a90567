package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both counts are read on the caller's dispatcher. Only applying them switches to Main: the
 * expand-all button shows the collapse icon while any template folder is expanded.
 */
suspend fun LoadTemplateGroupsCoroutine(host: TemplatesFragment) {
    val ctx = host.requireActivity()
    val dao = ItemDatabase.getInstance(ctx).itemDao()
    val total = dao.getTemplateGroupsCount()
    val expanded = dao.countExpandedTemplateGroups()
    withContext(Dispatchers.Main) {
        ExpandIconCoroutine(host, ctx, null, if (total > 0 && expanded > 0) 1 else 0).invoke(this, null)
    }
}

/** The load as a coroutine block, for launching from Java. */
fun loadTemplateGroupsBlock(host: TemplatesFragment): suspend CoroutineScope.() -> Unit =
    { LoadTemplateGroupsCoroutine(host) }
