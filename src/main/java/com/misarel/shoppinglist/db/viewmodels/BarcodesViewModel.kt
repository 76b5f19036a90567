package com.misarel.shoppinglist.db.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misarel.shoppinglist.db.ProductBarcodeDao
import com.misarel.shoppinglist.db.ProductBarcodeEntity

/** The scanned barcodes and the product names given to them. */
class BarcodesViewModel(private val dao: ProductBarcodeDao) : ViewModel() {

    val items: LiveData<List<ProductBarcodeEntity>> = dao.getAll()

    companion object {
        /**
         * Stores the name for the barcode: a known barcode gets the new name, an unknown one is
         * added. A blank barcode or name stores nothing.
         */
        suspend fun insertOrUpdate(dao: ProductBarcodeDao, entity: ProductBarcodeEntity) {
            if (entity.barcode.isBlank() || entity.productName.isBlank()) return
            val now = System.currentTimeMillis()
            val existing = dao.getByBarcode(entity.barcode)
            if (existing != null) {
                dao.update(existing.copy(productName = entity.productName, updateTime = now))
            } else {
                dao.insert(entity.copy(id = 0, updateTime = now))
            }
        }
    }
}

class BarcodesViewModelFactory(private val dao: ProductBarcodeDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BarcodesViewModel(dao) as T
}
