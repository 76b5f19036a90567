package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.misarel.shoppinglist.R
import app.ui.ThemeUtils
import views.ItemChange
import app.input.PriceEditText
import java.lang.ref.WeakReference

/**
 * Поле ввода суммы, наследник [PriceEditText], которое скрывается с анимацией
 * и поддерживает обработчик действия «Готово».
 */
class TransformingPriceEditText(context: Context, attrs: AttributeSet) :
    PriceEditText(context, attrs) {

    private var actionDoneListener: (() -> Unit)? = null
    private var wasFocused = false
    private var parentLayout: TextInputLayout? = null
    /**
     * The same 200 ms is used for fading the parent layout and for shrinking the trigger view.
     */
    private val animationDuration = 200L

    private var collapseListener: (() -> Unit)? = null

    // Обработчик изменений фокуса
    private var focusChangeHandler: ((Boolean) -> Unit)? = null

    // Список "View" для скрытия при фокусе; hiddenViews держит пары с их исходной видимостью
    var viewsToHide: List<View?>? = null
        set(views) {
            field = views
            // Visibility is captured at call time, and that is what hide restores. A view that was
            // INVISIBLE here returns to INVISIBLE, not VISIBLE.
            hiddenViews = views?.filterNotNull()?.mapTo(ArrayList()) { it to it.visibility }
        }

    private var hiddenViews: ArrayList<Pair<View, Int>>? = null

    // Текущая кнопка-триггер (если определена)
    // Метод установки Кнопки, чтобы "Закрыть" поле, при нажатии на неё
    var triggerView: View? = null
        set(view) {
            field = view
            (view as? ImageButton)?.setOnClickListener {
                show()
            }
        }

    // Признак того, что поле уже скрывается
    private var isHiding = false

    private val layoutListener: KeyboardVisibilityListener

    init {
        // Проверяем вошли ли в поле ввода и выходим
        val reference = WeakReference(this)
        setOnFocusChangeListener { _, hasFocus ->
            val editText = reference.get() ?: return@setOnFocusChangeListener
            if (hasFocus) {
                editText.wasFocused = true
            } else {
                if (editText.wasFocused) {
                    editText.collapseListener?.invoke()
                    editText.wasFocused = false
                }
            }
        }
        // Заменяем слушатель изменений цены
        priceWatcher?.let { removeTextChangedListener(it) } // Удаляем старый, если был
        val watcher = ItemChange(this)
        priceWatcher = watcher
        addTextChangedListener(watcher) // Добавляем обновленный

        // Изначально поле скрыто
        visibility = View.GONE
        // Starts hidden and fully transparent. hide fades the parent layout, not this view.
        alpha = 0f

        // Добавляем слушатель нажатия на кнопку "Готово" на клавиатуре
        setOnEditorActionListener(EditorActionCallback())

        // Добавим слушатель фокуса, чтобы "прятать" остальные view при фокусе
        setOnFocusChangeListener(PriceFocusListener())

        // Добавляем слушатель видимости клавиатуры
        layoutListener = KeyboardVisibilityListener()
        // Removed again in onDetachedFromWindow. Otherwise it keeps firing on every layout pass of
        // the tree.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Возвращаем слушатель клавиатуры после повторного присоединения View
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Удаляем слушатель при отсоединении View
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    // Скрывает клавиатуру и поле ввода, если скрытие ещё не начато
    fun hide(dueToKeyboard: Boolean) {
        // isHiding blocks repeated calls until hideTriggerView resets it. The Done action and the
        // trigger's end action both call hide(true).
        if (!isHiding) {
            isHiding = true
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

            // Скрываем само поле через анимацию
            parentLayout?.animate()?.alpha(0f)?.setDuration(animationDuration)?.withEndAction {
                // Устанавливаем visibility = GONE только когда анимация завершена
                if (dueToKeyboard) {
                    // Вызываем обработчик фокуса с false, так как скрываем клавиатуру
                    focusChangeHandler?.invoke(false)
                }

                // The field becomes GONE and the other views are restored only after the fade
                // ends. With no parent set, none of this runs.
                visibility = View.GONE

                // Возвращаем остальным view исходную видимость
                hiddenViews?.forEach { (view, originalVisibility) ->
                    view.visibility = originalVisibility
                }
            }?.start()
        }
    }

    /** The trigger was tapped: the field replaces it and takes the keyboard. */
    fun show() {
        isHiding = false
        // A trigger still fading out (setPriceOrClear) stops, so its end action leaves the field open.
        triggerView?.animate()?.cancel()
        triggerView?.visibility = View.GONE
        parentLayout?.visibility = View.VISIBLE
        parentLayout?.alpha = 1f
        visibility = View.VISIBLE
        alpha = 1f
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
    }

    fun setOnActionDoneListener(listener: () -> Unit) {
        actionDoneListener = listener
    }

    // Метод установки слушателя сворачивания поля
    fun setOnCollapseListener(listener: () -> Unit) {
        collapseListener = listener
    }

    // Метод для установки обработчика изменений фокуса
    fun setOnFocusChangeHandler(handler: (Boolean) -> Unit) {
        focusChangeHandler = handler
    }

    // Метод установки родительского TextInputLayout, который скрывается с анимацией
    fun setParent(parent: TextInputLayout) {
        parentLayout = parent
    }

    companion object {
        /**
         * Если [price] положительная сумма, присваивает её полю, перемещает курсор в конец
         * и окрашивает текст цветом [R.attr.colorOutline]; иначе очищает поле.
         * Затем прячет кнопку-триггер через [hideTriggerView].
         *
         * @param price введённое значение или `0.0`, если пользователь его не указал
         */
        @JvmStatic
        fun setPriceOrClear(editText: TransformingPriceEditText, price: Double) = with(editText) {
            // Zero or negative prices clear the text; -1.0 leaves the field empty.
            if (price > 0.0) {
                this.price = price
                // Moves the cursor to the end of the text just written.
                setSelection(text!!.length)
                setTextColor(ThemeUtils.resolveColor(this, R.attr.colorOutline))
            } else {
                setText("")
            }
            hideTriggerView()
        }
    }

    /**
     * Обработчик событий, на кнопке "Готово" стандартной клавиатуры
     */
    private inner class EditorActionCallback : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Вызываем пользовательский обработчик нажатия "Готово"
                actionDoneListener?.invoke()
                // Скрываем поле TransformingPriceEditText и клавиатуру
                hide(true)
                // Returning true consumes Done, so the keyboard's default handling does not run.
                return true
            }
            return false
        }
    }

    /**
     * Обработчик видимости клавиатуры. Когда клавиатура скрылась, вызывает скрытие триггера.
     */
    private inner class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {
        private var previousKeyboardHeight = 0
        private var isFirstCall = true // Флаг для отслеживания первого вызова

        override fun onGlobalLayout() {
            // Первый вызов только запоминает высоту клавиатуры
            if (isFirstCall) {
                isFirstCall = false
                val root = rootView
                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                previousKeyboardHeight = root.height - (r.bottom - r.top)
                return
            }

            val root = rootView // Получаем корневое View в Window
            val r = Rect()
            // Получаем видимую область окна
            root.getWindowVisibleDisplayFrame(r)

            // Высота корневого View
            val screenHeight = root.height
            // Текущая высота видимой области (окна)
            val visibleHeight = r.bottom - r.top
            // Высота, занятая клавиатурой (приблизительно)
            val keyboardHeight = screenHeight - visibleHeight

            // Пороговое значение, чтобы исключить небольшие колебания
            val threshold = screenHeight * 0.15 // 15% высоты экрана

            // Сравниваем с предыдущим состоянием высоты клавиатуры
            if (keyboardHeight < previousKeyboardHeight - threshold) {
                // Высота клавиатуры значительно уменьшилась -> клавиатура скрылась
                hideTriggerView()
            }

            // Stored after every pass, so each layout is compared with the one before. A 2000 px
            // root gives a 300 px threshold: a drop from 800 to 0 hides the trigger, while 800 to
            // 600 does not.
            previousKeyboardHeight = keyboardHeight
        }
    }

    /**
     * Прячет остальные view, когда поле получает фокус
     */
    private inner class PriceFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Скрываем все View, которые были добавлены в viewsToHide
                hiddenViews?.forEach { (view, _) -> view.visibility = View.GONE }
                focusChangeHandler?.invoke(true)
                wasFocused = true
            } else {
                // Only losing focus after gaining it calls collapseListener.
                if (wasFocused) {
                    collapseListener?.invoke()
                }
                wasFocused = false
            }
        }
    }

    /**
     * Сбрасывает признак скрытия и прячет кнопку-триггер с анимацией.
     */
    fun hideTriggerView() {
        // The reset lets the end action's hide(true) proceed. With no trigger view, only the reset
        // happens.
        isHiding = false
        val view = triggerView
        if (view != null) {
            view.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(animationDuration)
                .withEndAction {
                    // Скрываем само поле ввода после того, как триггер скрылся
                    hide(true)
                }
                .start()
        }
    }

}
