package app.filter

import com.misarel.shoppinglist.db.TemplateEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The job form of LoadTemplatesTask, as LoadTrashJob is for the trash: leaves out the children of
 * collapsed groups and shows the rest again with the current query, on the main thread.
 */
class FilterVisibleTemplatesCoroutine(
    val adapter: TemplateListAdapter,
    val items: List<TemplateEntity>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val collapsedGroups = adapter.allItems.filter { it.type == 1 && !it.expanded }.map { it.id }.toSet()
            LoadTemplatesTask(adapter, ArrayList(items.filter { !collapsedGroups.contains(it.groupId) })).execute()
        }
    }
}
