/*
 * Searches the rows of several list adapters, picking the adapter and the matching rules from a
 * mode number given at construction. performFiltering normalizes the query, writes it onto the
 * adapter and builds a result list. publishResults then copies that list into the adapter's own
 * fields and refreshes the view. The item, template and trash branches keep each row whose text or
 * barcode contains the query, plus the type 1 header of any group holding such a row. The barcode
 * and checked branches match rows alone, and the dictionary branch ranks word-prefix matches.
 */
package app.filter

import android.widget.Filter
import app.main.SelectionToolbarOwner
import com.misarel.shoppinglist.db.CheckedItemEntity
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.TemplateEntity
import java.util.Locale
import kotlin.math.ln

/**
 * The target is typed Any and cast in each branch to the adapter class that the mode implies, so a
 * target of another class makes that cast throw ClassCastException.
 */
class ShoppingListFilter(
    private val target: Any,
    private val mode: Int
) : Filter() {

    /**
     * Runs on the Filter's worker thread. Each branch also stores the query on the adapter here,
     * and the barcode branch of publishResults reads it back from there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun performFiltering(constraint: CharSequence?): FilterResults {

        // Null, blank or whitespace-only input becomes an empty string; for example "  Milk "
        // becomes "milk", which is then matched by plain substring search.
        val query = constraint
            ?.toString()
            ?.trim()
            ?.lowercase(Locale.getDefault())
            ?: ""

        when (mode) {
            MODE_ITEMS -> {
                val adapter = target as ItemListAdapter

                adapter.searchText = query

                // Outside selection mode the search covers the full list; in selection mode it
                // covers only expandedItems.
                val source = if (!adapter.isSelectionMode())
                    adapter.allItems
                else
                    adapter.expandedItems

                // With no query, outside selection mode the result is a new copy of adapter.items,
                // while in selection mode expandedItems itself is returned rather than a copy.
                val filtered = if (query.isEmpty()) {

                    if (!adapter.isSelectionMode())
                        adapter.items.toMutableList()
                    else
                        adapter.expandedItems

                } else {

                    // Direct hits are rows whose lowercased text or barcode contains the query
                    // anywhere; for example "milk" matches "Oat milk 1L".
                    val itemMatches = source.filter {
                        val item = it as ItemEntity
                        val text = item.text.lowercase(Locale.getDefault())
                        val barcode = item.barcode.lowercase(Locale.getDefault())
                        text.contains(query) ||
                                barcode.contains(query)
                    }

                    // These are the group ids of the direct hits. A groupId of 0 is skipped, so
                    // ungrouped rows never pull in a header.
                    val matchedGroupIds = itemMatches
                        .map { (it as ItemEntity).groupId.takeIf { id -> id != 0L } }
                        .filterNotNull()
                        .toSet()

                    // Keeps source order. A row survives if it is a direct hit, or if it is a type
                    // 1 row whose id is one of those group ids. Example: a hit with groupId 7
                    // keeps the type 1 row with id 7 even when that row's own text does not match.
                    val result = source.filter {
                        val item = it as ItemEntity

                        when {
                            item in itemMatches ->
                                true

                            item.id in matchedGroupIds &&
                                    item.type == 1 ->
                                true

                            else -> false
                        }
                    }.map {

                        val item = it as ItemEntity

                        // Заголовок группы, в которой что-то нашлось, показываем развёрнутым
                        if (item !in itemMatches &&
                            item.id in matchedGroupIds &&
                            item.type == 1 &&
                            !item.expanded
                        ) {
                            // A copy is made with expanded set to true, so the source row keeps
                            // its old expanded value and only the result list shows the group
                            // open.
                            item.copy(expanded = true)
                        } else {
                            item
                        }
                    }

                    result
                }

                val results = FilterResults()
                results.values = filtered
                return results
            }
            // Same rules as the item branch, applied to TemplateEntity rows and to the template
            // adapter's query field.
            MODE_TEMPLATES -> {
                val adapter = target as TemplateListAdapter

                adapter.query = query

                val source = if (!adapter.isSelectionMode())
                    adapter.allItems
                else
                    adapter.expandedItems

                val filtered = if (query.isEmpty()) {

                    if (!adapter.isSelectionMode())
                        adapter.items.toMutableList()
                    else
                        adapter.expandedItems

                } else {

                    val itemMatches = source.filter {
                        val item = it as TemplateEntity
                        val text = item.text.lowercase(Locale.getDefault())
                        val barcode = item.barcode.lowercase(Locale.getDefault())
                        text.contains(query) ||
                                barcode.contains(query)
                    }

                    val matchedGroupIds = itemMatches
                        .map {
                            (it as TemplateEntity).groupId.takeIf { id -> id != 0L }
                        }
                        .filterNotNull()
                        .toSet()

                    val filteredItems = source.filter {

                        val item = it as TemplateEntity

                        when {
                            item in itemMatches ->
                                true

                            item.id in matchedGroupIds &&
                                    item.type == 1 ->
                                true

                            else -> false
                        }

                    }.map {

                        val item = it as TemplateEntity

                        if (item !in itemMatches &&
                            item.id in matchedGroupIds &&
                            item.type == 1 &&
                            !item.expanded
                        ) {
                            item.copy(expanded = true)
                        } else {
                            item
                        }
                    }

                    filteredItems
                }

                val results = FilterResults()
                results.values = filtered
                return results
            }
            // Barcode rows are not grouped here, so only direct matches on product name or barcode
            // are kept, in allItems order.
            MODE_BARCODES -> {
                val adapter = target as BarcodeListAdapter

                adapter.query = query

                val filtered = if (query.isEmpty()) {
                    // Нет текста поиска — отдаём всё
                    adapter.allItems.toMutableList()

                } else {
                    // Фильтруем по названию товара и штрихкоду
                    adapter.allItems.filter {

                        val name = it.productName.lowercase(Locale.getDefault())
                        val barcode = it.barcode.lowercase(Locale.getDefault())

                        name.contains(query) ||
                                barcode.contains(query)

                    }
                }

                val results = FilterResults()
                results.values = filtered
                return results
            }
            MODE_DICTIONARY -> {
                val adapter = target as DictionaryAdapter

                // Unlike the other branches, the raw constraint is stored untrimmed and emptiness
                // is tested on it. Whitespace-only input passes this test and is caught by the
                // isBlank check below, which gives an empty list.
                adapter.query = constraint?.toString() ?: ""

                // An empty query yields an empty list, not the whole dictionary.
                val filtered = if (adapter.query.isEmpty()) {
                    ArrayList<TemplateEntity>()
                } else {

                    // Locale.ROOT is used here instead of the default locale, so case folding does
                    // not depend on the device language.
                    val query = adapter.query.trim().lowercase(Locale.ROOT)

                    val words = if (query.isBlank()) {
                        emptyList()
                    } else {
                        // Entries sharing the same lowercased, trimmed text are grouped so each
                        // word appears once, for example "Milk" and "milk ". The survivors are
                        // sorted with QueryScorer and cut to the first 15.
                        adapter.allItems.asSequence()
                            .filter { item ->

                                val text = item.text.lowercase(Locale.ROOT).trim()

                                // An entry matches when any space-separated word starts with the
                                // query; for example "app" matches "green apple" but not
                                // "pineapple".
                                text.split(" ").any { word ->
                                    word.startsWith(query)
                                }
                            }
                            .groupBy { it.text.lowercase(Locale.ROOT).trim() }
                            // Из одинаковых записей берём избранную, иначе лучшую по оценке
                            .mapValues { (_, entries) ->
                                entries.firstOrNull { it.isFavorite } ?: entries.maxByOrNull {
                                    // Within a group a favorite wins; otherwise the highest score
                                    // wins. Example: usages 0 gives ln(1)+1 = 1, and one word
                                    // gives 1/2, so the score is half the similarity. Usages 9
                                    // gives about 3.30, and two words give 1/3. The !! cannot fail
                                    // because groupBy never produces an empty group.
                                    DictionaryAdapter.similarity(it.text, query) *
                                            (ln(it.usages + 1.0) + 1.0) *
                                            (1.0 / (it.text.split(" ").size + 1))
                                }!!
                            }
                            .values
                            .sortedWith(QueryScorer(adapter, query))
                            .take(15)
                            .toList()
                    }

                    words.toMutableList()
                }

                // The same list is also kept in checkedItems on the adapter before being
                // published.
                adapter.checkedItems = filtered

                val results = FilterResults()
                results.values = filtered
                return results
            }
            MODE_CHECKED -> {
                val adapter = target as CheckedItemsAdapter

                adapter.filterQuery = query

                val filtered = if (query.isEmpty()) {

                    adapter.allItems.toMutableList()

                } else {

                    adapter.allItems.filter {

                        val name = it.itemName.lowercase(Locale.getDefault())
                        // A null barcode becomes an empty string, which never contains a non-empty
                        // query, so such rows can match only by name.
                        val barcode = it.barcode.orEmpty().lowercase(Locale.getDefault())

                        name.contains(query) ||
                                barcode.contains(query)
                    }

                }

                val results = FilterResults()
                results.values = filtered
                return results
            }
            else -> {
                // Reached for every mode value other than the five constants. The rules match the
                // item branch, with visibleItems in place of expandedItems.
                val adapter = target as TrashAdapter

                adapter.searchText = query

                val source = if (!adapter.isSelectionMode())
                    adapter.allItems
                else
                    adapter.visibleItems

                val filtered = if (query.isEmpty()) {

                    if (!adapter.isSelectionMode())
                        adapter.items.toMutableList()
                    else
                        adapter.visibleItems

                } else {

                    val itemMatches = source.filter {
                        val item = it as ItemEntity
                        val text = item.text.lowercase(Locale.getDefault())
                        val barcode = item.barcode.lowercase(Locale.getDefault())
                        text.contains(query) ||
                                barcode.contains(query)
                    }

                    val matchedGroupIds = itemMatches
                        .map { (it as ItemEntity).groupId.takeIf { id -> id != 0L } }
                        .filterNotNull()
                        .toSet()

                    val result = source.filter {
                        val item = it as ItemEntity

                        when {
                            item in itemMatches ->
                                true

                            item.id in matchedGroupIds &&
                                    item.type == 1 ->
                                true

                            else -> false
                        }
                    }.map {

                        val item = it as ItemEntity

                        if (item !in itemMatches &&
                            item.id in matchedGroupIds &&
                            item.type == 1 &&
                            !item.expanded
                        ) {
                            item.copy(expanded = true)
                        } else {
                            item
                        }
                    }

                    result
                }

                val results = FilterResults()
                results.values = filtered
                return results
            }
        }

    }

    /**
     * Runs on the UI thread with the list built in performFiltering. Each branch copies it into
     * adapter state and then asks the adapter to redraw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun publishResults(
        constraint: CharSequence?,
        results: FilterResults?
    ) {
        when (mode) {
            MODE_ITEMS -> {
                val adapter = target as ItemListAdapter

                // A null result or a non-list value becomes an empty list, and filterIsInstance
                // drops any element of the wrong type.
                adapter.searchResults =
                    ((results?.values as? MutableList<*>) ?: ArrayList<Any>())
                        .filterIsInstance<ItemEntity>()
                        .toMutableList()

                // Snapshot of the rows shown before this update. It is taken before
                // updateDisplayed, because afterwards the rows about to disappear would no longer
                // be listed.
                val displayed = adapter.entries.toList()

                val filteredIds = adapter.searchResults
                    .map { it.id }
                    .toHashSet()

                // These are the rows now shown whose id is missing from the results. They go to
                // updateSelection only when the host reference resolves to a
                // SelectionToolbarOwner; otherwise the selection is left untouched.
                val toRemove =
                    displayed.filter {
                        !filteredIds.contains((it as ItemEntity).id)
                    }

                (adapter.hostRef.get() as? SelectionToolbarOwner)?.let { owner ->
                    adapter.updateSelection(
                        owner.selectionController,
                        toRemove.toSet()
                    )
                }

                // Rebuilds the shown rows from the new searchResults before the change
                // notification.
                adapter.updateDisplayed()
                adapter.notifyDataChanged()
            }
            // Same flow as the item branch, using the template adapter's activityRef and
            // updateVisibleItems.
            MODE_TEMPLATES -> {
                val adapter = target as TemplateListAdapter

                adapter.searchResults =
                    ((results?.values as? MutableList<*>) ?: ArrayList<Any>())
                        .filterIsInstance<TemplateEntity>()
                        .toMutableList()

                val displayed = adapter.entries.toList()

                val filteredIds = adapter.searchResults
                    .map { it.id }
                    .toHashSet()

                val toRemove =
                    displayed.filter {
                        !filteredIds.contains((it as TemplateEntity).id)
                    }

                (adapter.activityRef.get() as? SelectionToolbarOwner)?.let { owner ->
                    adapter.updateSelection(
                        owner.selectionController,
                        toRemove.toSet()
                    )
                }

                adapter.updateVisibleItems()
                adapter.notifyDataChanged()
            }
            MODE_BARCODES -> {
                val adapter = target as BarcodeListAdapter

                adapter.filteredItems =
                    ((results?.values as? MutableList<*>) ?: ArrayList<Any>())
                        .filterIsInstance<ProductBarcodeEntity>()
                        .toMutableList()

                // An empty query shows allItems directly; otherwise the filtered list is shown.
                // Either way, a new list is made with toList.
                adapter.visibleItems =
                    if (adapter.query.isEmpty())
                        adapter.allItems.toList()
                    else
                        adapter.filteredItems.toList()

                adapter.notifyDataChanged()
            }
            MODE_DICTIONARY -> {
                val adapter = target as DictionaryAdapter

                // The result is handed to secondFilter by posting it on the referenced view, so it
                // runs later on that view's message queue. If the reference or its referent is
                // null, nothing happens.
                adapter.recyclerRef
                    ?.get()
                    ?.post { adapter.secondFilter(results?.values) }
            }
            MODE_CHECKED -> {
                val adapter = target as CheckedItemsAdapter

                adapter.filteredItems =
                    ((results?.values as? MutableList<*>) ?: ArrayList<Any>())
                        .filterIsInstance<CheckedItemEntity>()
                        .toMutableList()

                // The total is recomputed from the new filteredItems before the full redraw.
                adapter.updateTotal()
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Same flow as the item branch, storing results in customItems and rebuilding with
                // updateDisplayList.
                val adapter = target as TrashAdapter
                adapter.customItems =
                    ((results?.values as? MutableList<*>) ?: ArrayList<Any>())
                        .filterIsInstance<ItemEntity>()
                        .toMutableList()

                val displayed = adapter.entries.toList()

                val filteredIds = adapter.customItems
                    .map { it.id }
                    .toHashSet()

                val toRemove = displayed
                    .filter {
                        (it as ItemEntity).id !in filteredIds
                    }

                (adapter.activityRef.get() as? SelectionToolbarOwner)?.let { owner ->
                    adapter.updateSelection(
                        owner.selectionController,
                        toRemove.toSet()
                    )
                }

                adapter.updateDisplayList()
                adapter.notifyDataChanged()
            }
        }

    }

    /**
     * Mode numbers for the constructor. Any other value selects the trash branch in both methods.
     */
    companion object {
        const val MODE_ITEMS = 3
        const val MODE_TEMPLATES = 4
        const val MODE_BARCODES = 0
        const val MODE_DICTIONARY = 1
        const val MODE_CHECKED = 2
    }
}
