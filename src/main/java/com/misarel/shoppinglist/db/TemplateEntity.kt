package com.misarel.shoppinglist.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field except text has a default, so text must always be passed when constructing one.
 */
@Entity(tableName = "templates")
data class TemplateEntity (

    // ид записи
    @PrimaryKey(autoGenerate = true) val id: Long = 0,

    val type: Int = 0,

    // код группы, к которой принадлежит запись
    val groupId: Long = 0,

    // название записи
    val text: String,

    // порядок отображения
    val displayOrder: Long = 0,

    // время последнего изменения
    val updateTime: Long = 0,

    // цена
    val price: Double = 0.0,

    // цвет строки
    val color: Int = 0,

    // свернуто это или нет
    val expanded: Boolean = false,

    // Количество, целое или дробное, 1, 0.25, 2.5, ...
    val quantityReal: Double = 1.0,

    // Единица измерения
    val measureUnit: String = "",

    // Признак избранности
    val isFavorite: Boolean = false,

    // количество использований товара
    val usages: Int = 0,

    // время последнего использования
    val lastUsedTime: Long = 0,

    // штрих-код
    val barcode: String = ""

) : InputEntity {

    companion object {

        fun createTemplate(): TemplateEntity {
            // Only type and text are given; the rest keep their defaults, so quantityReal is 1.0
            // and id is 0.
            return TemplateEntity(type = 0, text = "")
        }

    }

}
