/*
 * Provides a search box that switches between a display binding and an edit binding. Entering edit
 * mode clears and focuses the field, shows the keyboard, reports true to editModeListener and
 * registers for keyboard visibility. Returning to view mode clears the text and focus, hides the
 * keyboard and reports false. setupTextWatcher keeps at most one watcher on the edit field, and
 * detaching removes that watcher and unregisters the keyboard observer.
 */
package com.misarel.shoppinglist.ui.input

import android.app.Activity
import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentEditBinding
import com.misarel.shoppinglist.databinding.ToolbarTopSearchComponentViewBinding
import app.input.KeyboardUtils
import app.input.KeyboardVisibilityCallback
import views.KeyboardVisibilityObserver
import views.SearchTextWatcher
import app.input.ViewEditSwitcher

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewEditSwitcher(context, attrs), KeyboardVisibilityCallback {

    /**
     * Kept so the same watcher instance can be removed before a new one is added or when the view
     * detaches.
     */
    private var textWatcher: TextWatcher? = null
    var editModeListener: ((Boolean) -> Unit)? = null

    override fun onViewStarted() {
        val binding = editBinding as ToolbarTopSearchComponentEditBinding
        // Text is cleared in both transitions, so every search session starts from an empty query.
        binding.editSearch.setText("")
        binding.editSearch.clearFocus()

        KeyboardUtils.hideKeyboard(binding.editSearch)

        // Вызываем обработчик с false, так как перешли в режим отображения
        editModeListener?.invoke(false)
    }

    override fun onEditStarted() {
        val binding = editBinding as ToolbarTopSearchComponentEditBinding
        binding.editSearch.setText("")
        binding.editSearch.requestFocus()
        KeyboardUtils.focusAndShowKeyboard(context, binding.editSearch)

        // Вызываем обработчик с true, так как перешли в режим редактирования
        editModeListener?.invoke(true)

        // Подписываемся на изменения видимости клавиатуры
        KeyboardVisibilityObserver.register(context as Activity, this)
    }

    /**
     * Only the keyboard hiding acts, and it clears focus inside this view; showing the keyboard is
     * ignored.
     */
    override fun onVisibilityChanged2(visible: Boolean) {
        // Клавиатура скрылась - снимаем фокус
        if (!visible) {
            clearFocus()
        }
    }

    /**
     * Устанавливает обработчик изменения текста поиска, заменяя предыдущий.
     */
    fun setupTextWatcher(onAfterTextChanged: (String) -> Unit) {
        // Removes the previous watcher first, so repeated calls never stack callbacks on the edit
        // field.
        textWatcher?.let { watcher ->
            (editBinding as ToolbarTopSearchComponentEditBinding).editSearch.removeTextChangedListener(watcher)
            textWatcher = null
        }

        textWatcher = SearchTextWatcher(onAfterTextChanged).also { newWatcher ->
            (editBinding as ToolbarTopSearchComponentEditBinding).editSearch.addTextChangedListener(newWatcher)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher?.let { watcher ->
            (editBinding as ToolbarTopSearchComponentEditBinding).editSearch.removeTextChangedListener(watcher)
            textWatcher = null
        }
        // Отключаем слушатель клавиатуры
        KeyboardVisibilityObserver.unregister()
    }

    override fun createViewBinding(): ViewBinding {
        return ToolbarTopSearchComponentViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun createEditBinding(): ViewBinding {
        return ToolbarTopSearchComponentEditBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun setTitle(title: String) {}

    /**
     * Reads the edit field in either mode, so after onViewStarted it returns an empty string.
     */
    fun getSearchQuery(): String {
        return (editBinding as ToolbarTopSearchComponentEditBinding).editSearch.text.toString()
    }
}
