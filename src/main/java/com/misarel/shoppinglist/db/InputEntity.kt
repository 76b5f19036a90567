package com.misarel.shoppinglist.db

/**
 * Marker for the rows the input panels edit: items (ItemEntity), templates (TemplateEntity)
 * and barcodes (ProductBarcodeEntity).
 */
interface InputEntity
