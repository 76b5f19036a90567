/*
 * Provides the input panel for creating or editing a shopping-list template. bindItem fills the
 * fields from a TemplateEntity. It shows the delete button only for a saved template being edited,
 * and for a new template it sets the title, checking the group in the background when one is
 * given. onShown resets the fields, and updateTotalPrice keeps the total at unit price times
 * quantity. saveTemplate reads the fields back and runs an InsertTemplateAction when the trimmed
 * name is not empty. hide brings back the bars and FAB views, and both bindItem and hide report
 * through onShowOrHideHandler.
 */
package com.misarel.shoppinglist.ui.input

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.billing.EventLogger
import app.filter.ShoppingListFilter
import app.billing.FavoriteTemplatesCollector
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.InputLayoutTemplateBinding
import com.misarel.shoppinglist.databinding.InputSubLayoutBarcodeNameEditBinding
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemDatabase
import com.misarel.shoppinglist.db.TemplateEntity
import com.misarel.shoppinglist.ui.toolbars.BottomTemplatesToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.input.InputLayoutBase
import app.input.InsertTemplateAction
import app.input.KeyboardUtils
import views.KeyboardVisibilityObserver
import app.input.TemplateCancelClickListener
import app.input.ViewEditSwitcher
import kotlin.math.abs

class InputLayoutTemplate(context: Context, attrs: AttributeSet) :
    InputLayoutBase(context, attrs, 0) {

    /**
     * Assigned in bindItem. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var item: TemplateEntity

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child during construction
     * and every accessor here, including nameEditText, goes through it.
     */
    @JvmField
    val binding: InputLayoutTemplateBinding =
        InputLayoutTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    override val nameEditText: EditText
        get() = binding.itemName.editText

    /**
     * Заполняет поля ввода данными шаблона.
     */
    fun bindItem(newItem: TemplateEntity) {
        // This overload fills only the fields and does not assign item, so item keeps its previous
        // value.
        binding.itemName.name = newItem.text
        // Puts the cursor after the last character, so for "Milk" the selection is index 4 and
        // typing appends.
        binding.itemName.editText.setSelection(newItem.text.length)
        binding.itemName.barcode = newItem.barcode
        binding.itemTotalPrice.price = newItem.price
        binding.itemQuantity.setQuantity(newItem.quantityReal)
        binding.itemQuantity.measureUnit = newItem.measureUnit
    }

    override fun bindItem(newItem: InputEntity, isEdit: Boolean) {
        KeyboardVisibilityObserver.unregister()
        KeyboardUtils.focusAndShowKeyboard(context, binding.itemName.editText)

        // The cast throws ClassCastException for any InputEntity that is not a TemplateEntity.
        item = newItem as TemplateEntity

        val itemNameText = item.text
        // Only edit mode copies the entity into the fields; a new template keeps whatever onShown
        // left there.
        if (isEdit) {
            binding.itemName.name = itemNameText
            ViewEditSwitcher.enterEditMode(binding.itemName)
            binding.itemName.editText.setSelection(itemNameText.length)
            binding.itemName.barcode = item.barcode
            binding.itemQuantity.setQuantity(item.quantityReal)
            binding.itemQuantity.measureUnit = item.measureUnit
            // Сбрасываем фильтр словаря пустым запросом
            dictionaryInputFragment.adapter?.let { ShoppingListFilter(it, ShoppingListFilter.MODE_DICTIONARY).filter("") }

            // Прячем список словаря при входе в режим редактирования
            binding.contentFrameDictionaryItem.visibility = View.GONE

            binding.itemTotalPrice.price = item.price
            val quantity = item.quantityReal
            // The unit price is derived from the stored total, e.g. a total of 6.0 and a quantity
            // of 3.0 give 2.0.
            binding.itemPrice.price = item.price / quantity
        }
        // Кнопка "Готово" видна только при наличии текста
        (binding.itemName.editBinding as InputSubLayoutBarcodeNameEditBinding).buttonNewItemDone.visibility =
            if (itemNameText.isBlank()) View.GONE else View.VISIBLE

        // Кнопка удаления видна только при редактировании сохранённого шаблона
        if (isEdit) {
            // An id of 0L is treated as a template not yet stored, so no delete button is offered
            // for it.
            if (item.id != 0L) {
                binding.buttonDeleteItem.visibility = View.VISIBLE
                binding.buttonDeleteItem.setOnClickListener(TemplateCancelClickListener(this, 0))
            } else {
                binding.buttonDeleteItem.visibility = View.GONE
            }
        } else {
            binding.buttonDeleteItem.visibility = View.GONE
        }

        // Для нового шаблона устанавливаем заголовок
        if (!isEdit) {
            val titleTextView = binding.layoutTitle
            val dao = ItemDatabase.getInstance(context as Activity).itemDao()
            val newTemplateTitle = context.getString(R.string.new_template)
            if (item.groupId != 0L) {
                // The existence check runs on the IO dispatcher and the title is set back on Main,
                // because views may only be touched there; until it finishes, the title keeps its
                // previous text.
                CoroutineScope(Dispatchers.IO).launch {
                    val groupExists = dao.isGroupIdExists(item.groupId)
                    withContext(Dispatchers.Main) {
                        titleTextView.text =
                            if (groupExists) context.getString(R.string.new_template_group) else newTemplateTitle
                    }
                }
            } else {
                titleTextView.text = newTemplateTitle
            }
        }

        // Runs after the fields and buttons are set, so the handler is told true only once the
        // panel is filled.
        showOverlay()
        hideTopBars()
        onShowOrHideHandler(true)
    }

    /**
     * Прячет блок ввода шаблона и возвращает UI в исходное состояние
     */
    override fun hide() {
        visibility = GONE
        KeyboardVisibilityObserver.unregister()
        KeyboardUtils.hideKeyboard(this) // Скрываем клавиатуру

        // Показываем обратно кнопки FAB, TopToolbar и BottomToolbar
        fabViews.forEach { it.visibility = View.VISIBLE }
        topAppBarView.visibility = View.VISIBLE
        topToolbarView?.visibility = View.VISIBLE
        // The cast throws if the bottom view is not a BottomTemplatesToolbar. The toolbar is shown
        // only when both flags are true, and a null flag counts as false, so a disabled toolbar
        // stays hidden.
        bottomNavigationView.apply {
            val toolbar = this as BottomTemplatesToolbar
            if (toolbar.isToolbarEnabled == true) {
                if (toolbar.isToolbarVisible == true) {
                    visibility = View.VISIBLE
                }
            }
        }

        // Уведомляем о скрытии блока ввода
        onShowOrHideHandler(false)
    }

    /**
     * This layout never reports edit mode, whatever isEdit was passed to bindItem.
     */
    override fun isEditModeActive(): Boolean = false

    /**
     * Сбрасывает поля ввода шаблона в исходное состояние.
     */
    override fun onShown() {
        binding.itemQuantity.resetQuantity()
        // Сбрасываем ручной выбор единиц измерения
        binding.itemQuantity.refreshUnitSelection()
        // Quantity returns to its read-only view and the name to its editable one, so the panel
        // opens ready for typing a name.
        ViewEditSwitcher.enterViewMode(binding.itemQuantity)
        binding.itemPrice.price = 0.0
        binding.itemTotalPrice.price = 0.0
        binding.itemName.name = ""
        ViewEditSwitcher.enterEditMode(binding.itemName)
    }

    /**
     * Сохраняет текущий шаблон с введенными данными.
     */
    fun saveTemplate() {
        // Trimming means a name made only of spaces counts as empty and nothing is inserted.
        val name = binding.itemName.editText.text.toString().trim()
        val barcode = binding.itemName.barcode
        val totalPrice = binding.itemTotalPrice.price
        // Falls back to the quantity view's default when no quantity was entered, so the action
        // always gets a number.
        val quantity = binding.itemQuantity.currentOrDefaultQuantity()
        val measureUnit = binding.itemQuantity.measureUnit

        if (name.isNotEmpty()) {
            val activity = binding.root.context as AppCompatActivity
            val insertAction = InsertTemplateAction(
                this@InputLayoutTemplate,
                name,
                totalPrice,
                quantity,
                measureUnit,
                barcode,
                1
            )
            val preferences =
                activity.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)
            // Флаг премиум-версии читается, но сохранение доступно всем
            preferences.getBoolean("premium_version", false)
            if (true) {
                insertAction.invoke()
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    FavoriteTemplatesCollector(activity, insertAction)
                }
            }
        }
        // Logged on every call, including when the name was empty and nothing was inserted.
        EventLogger.logEvent("event_InsertTemplate")
    }


    // Обновляет поле общей стоимости на основе цены за единицу и количества
    fun updateTotalPrice() {
        val pricePerUnit = binding.itemPrice.price
        // For example, a unit price of 2.5 and a quantity of 4 give a total of 10.0.
        val totalPrice = pricePerUnit * binding.itemQuantity.currentOrDefaultQuantity()
        // Ставим общий прайс только если пользователь не вводил его вручную И значения не соответствуют
        if (!binding.itemTotalPrice.isFocused && abs(binding.itemTotalPrice.price - totalPrice) > 0.01) {
            binding.itemTotalPrice.price = totalPrice
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
