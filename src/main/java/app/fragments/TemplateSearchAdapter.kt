package app.fragments

import com.misarel.shoppinglist.db.ItemDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PendingActionCoroutine

/**
 * Reads the lists for the expenses screen's two list selectors (input panel and top toolbar).
 * The lists are read on the caller's dispatcher; PendingActionCoroutine kind 18 hands them to the
 * selectors on Main.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TemplateSearchAdapter(fragment: ExpensesFragment) {
    val lists = ItemDatabase.getInstance(fragment.requireActivity()).itemDao().getAllListsNonLive()
    withContext(
        Dispatchers.Main,
        PendingActionCoroutine(fragment, lists, null, 18) as suspend CoroutineScope.() -> Any?
    )
}

/** The load as a coroutine block, for launching from Java. */
fun templateSearchBlock(fragment: ExpensesFragment): suspend CoroutineScope.() -> Unit =
    { TemplateSearchAdapter(fragment) }
