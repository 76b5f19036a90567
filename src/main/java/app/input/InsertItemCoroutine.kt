/*
 * Saves an item from the input panel, then brings the edit state in line with it. It takes its
 * DAOs from the shared ItemDatabase instance and writes the item through the activity's
 * itemViewModel. New items are also added to the dictionary, while existing ones have their
 * checked price updated. Next it expands the item's group and stores the barcode-to-name pair, and
 * only then switches to the main dispatcher to change editState.
 */
package app.input

import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.ItemEntity
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import com.misarel.shoppinglist.db.viewmodels.BarcodesViewModel
import com.misarel.shoppinglist.db.viewmodels.TemplateViewModel
import com.misarel.shoppinglist.ui.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun insertItemCoroutine(
    activity: MainActivity,
    itemEntity: ItemEntity,
    editState: InputModeController,
) {
    val database = ItemDatabase.getInstance(activity)
    val itemDao = database.itemDao()
    val barcodeDao = database.productBarcodeDao()
    var newId = 0L
    // A non-positive id marks a new item; its groupFid takes its group's fid, or an empty one when
    // ungrouped or the group row is missing (its own fid is its id for sharing).
    if (itemEntity.id <= 0L) {
        val fid = if (itemEntity.groupId != 0L) itemDao.getItemById(itemEntity.groupId)?.fid ?: "" else ""
        // The stored row carries the resolved groupFid, while the dictionary receives the original
        // entity without it.
        newId = activity.itemViewModel!!.insertItem(itemEntity.copy(groupFid = fid), itemEntity.listId)
        TemplateViewModel.insertItemsToDictionary(itemDao, listOf(itemEntity))
    } else {
        newId = activity.itemViewModel!!.insertItem(itemEntity, itemEntity.listId)
        // The checked-price update is keyed by the edit state's current item id and checkedTime,
        // not by itemEntity.
        itemDao.updateCheckedItemPrice(
            editState.item.id,
            editState.item.checkedTime,
            itemEntity.price
        )
    }
    if (itemEntity.groupId != 0L) itemDao.setGroupExpanded(itemEntity.groupId, true)
    BarcodesViewModel.insertOrUpdate(
        barcodeDao,
        ProductBarcodeEntity(
            barcode = itemEntity.barcode,
            productName = itemEntity.text
        )
    )
    withContext(Dispatchers.Main) {
        if (editState.isEditMode) {
            val item = editState.item
            editState.item = item.copy(price = itemEntity.price, quantity = itemEntity.quantity,
                barcode = itemEntity.barcode, measureUnit = itemEntity.measureUnit)
        } else {
            // Outside edit mode, editing starts on the id that insertItem returned.
            editState.startEdit(this@withContext, newId)
        }
    }
}
