package com.misarel.shoppinglist.db.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.misarel.shoppinglist.db.ItemDao
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ProductDao
import com.misarel.shoppinglist.db.TemplateEntity
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Templates and the input dictionary. mode picks the rows: 1 the favourite templates (templates
 * screen), 2 the other dictionary entries (dictionary screen), anything else all of them (the input
 * panel's dictionary).
 */
class TemplateViewModel(
    private val itemDao: ItemDao,
    val mode: Int = 0,
    val productDao: ProductDao? = null,
    val language: String? = null
) : ViewModel() {

    val list: LiveData<List<TemplateEntity>> = when (mode) {
        1 -> itemDao.getAllFavoriteTemplates()
        2 -> itemDao.getAllNonFavoriteTemplates()
        else -> itemDao.getAllTemplates()
    }

    /** Deletes the templates; their orphaned children become standalone. onCompletion runs on the main thread. */
    fun deleteItems(templates: List<TemplateEntity>, onCompletion: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            itemDao.deleteTemplates(templates)
            itemDao.makeOrphanedTemplatesStandalone()
            withContext(Dispatchers.Main) { onCompletion() }
        }
    }

    /** Stores the order as shown: the first row gets displayOrder 0. Only moved rows are written. */
    fun updateItemsOrder(templates: List<TemplateEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            val changed = templates.mapIndexedNotNull { index, template ->
                if (template.displayOrder != index.toLong()) template.copy(displayOrder = index.toLong()) else null
            }
            if (changed.isNotEmpty()) itemDao.updateTemplates(changed)
        }
    }

    companion object {

        fun itemToTemplate(item: ItemEntity): TemplateEntity = TemplateEntity(
            type = item.type,
            groupId = item.groupId,
            text = item.text,
            displayOrder = item.displayOrder,
            updateTime = System.currentTimeMillis(),
            price = item.price,
            color = item.color,
            expanded = item.expanded,
            quantityReal = item.quantityReal,
            measureUnit = item.measureUnit,
            barcode = item.barcode
        )

        /** Items for the list made from the templates; ids and group ids are kept for the copy to pair them. */
        fun templatesToItems(templates: List<TemplateEntity>, listId: Long): List<ItemEntity> = templates.map {
            ItemEntity(
                id = it.id,
                type = it.type,
                groupId = it.groupId,
                listId = listId,
                text = it.text,
                displayOrder = it.displayOrder,
                price = it.price,
                color = it.color,
                expanded = it.expanded,
                quantityReal = it.quantityReal,
                measureUnit = it.measureUnit,
                barcode = it.barcode
            )
        }

        /** Saves the templates, then runs onCompletion on the main thread. */
        suspend fun copyToTemplates(itemDao: ItemDao, templates: List<TemplateEntity>, activity: Activity, onCompletion: () -> Unit) {
            itemDao.insertTemplates(templates)
            activity.runOnUiThread { onCompletion() }
        }

        /**
         * Adds the items' names to the dictionary: a name already there (same text and type) counts
         * one more use, a new one becomes a template.
         */
        suspend fun insertItemsToDictionary(itemDao: ItemDao, items: List<ItemEntity>) {
            val entries = items.filter { it.type == 0 && it.text.isNotBlank() }
            if (entries.isEmpty()) return
            val now = System.currentTimeMillis()
            val known = itemDao.getTemplatesByTextTypeKeys(entries.map { it.text + "_" + it.type })
                .associateBy { it.text + "_" + it.type }
            val updated = ArrayList<TemplateEntity>()
            val added = LinkedHashMap<String, TemplateEntity>()
            for (item in entries) {
                val key = item.text + "_" + item.type
                val template = known[key]
                if (template != null) updated.add(template.copy(usages = template.usages + 1, lastUsedTime = now))
                else if (key !in added) added[key] = itemToTemplate(item).copy(groupId = 0, displayOrder = 0, expanded = false, usages = 1, lastUsedTime = now)
            }
            if (updated.isNotEmpty()) itemDao.updateTemplates(updated)
            if (added.isNotEmpty()) itemDao.insertTemplates(added.values.toList())
        }

        fun mapTemplates(viewModel: TemplateViewModel, templates: List<TemplateEntity>): List<TemplateEntity> =
            sort(templates, ItemViewModel.SortMode.CUSTOM)

        /** Children stay under their group header, as ItemViewModel.sort does for items. */
        fun sort(templates: List<TemplateEntity>, mode: ItemViewModel.SortMode): List<TemplateEntity> {
            val groups = templates.filter { it.type == 1 }.associateBy { it.id }
            return if (mode == ItemViewModel.SortMode.ALPHA) {
                val collator = Collator.getInstance(Locale.getDefault())
                templates.sortedWith(
                    compareBy<TemplateEntity, String>(collator) { (groups[it.groupId] ?: it).text }
                        .thenBy { (groups[it.groupId] ?: it).id }
                        .thenBy { it.groupId }
                        .thenBy(collator) { it.text }
                )
            } else {
                templates.sortedWith(
                    compareBy<TemplateEntity> { (groups[it.groupId] ?: it).displayOrder }
                        .thenBy { (groups[it.groupId] ?: it).id }
                        .thenBy { it.groupId }
                        .thenBy { it.displayOrder }
                        .thenBy { it.id }
                )
            }
        }
    }
}

class TemplateViewModelFactory @JvmOverloads constructor(
    private val itemDao: ItemDao,
    private val mode: Int = 0,
    private val productDao: ProductDao? = null,
    private val language: String? = null
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TemplateViewModel(itemDao, mode, productDao, language) as T
}
