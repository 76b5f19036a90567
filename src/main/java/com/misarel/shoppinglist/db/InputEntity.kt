package com.misarel.shoppinglist.db

/**
 * Marker for the rows the input panels edit: items (ItemEntity) and templates (TemplateEntity).
 */
interface InputEntity
