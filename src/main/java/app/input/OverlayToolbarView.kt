/*
 * Base class for an overlay input panel that sits above the activity content and reacts to the
 * keyboard. showOverlay hides the bottom navigation, shows the panel and stores the panel and
 * android.R.id.content in ExpenseListDefaults as weak references. It also adds the shared
 * keyboardListener to the content's layout observer. onVisibilityChanged2(false) undoes that
 * registration and, unless paused, reports the hide through onShowOrHideHandler. Subclasses supply
 * the name field, binding and edit-mode check, and the lateinit views and handlers must be
 * assigned before showOverlay runs.
 */
package app.input

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.misarel.shoppinglist.db.InputEntity
import com.misarel.shoppinglist.db.ItemEntity
import java.lang.ref.WeakReference

abstract class OverlayToolbarView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle), KeyboardVisibilityCallback {
    abstract val nameEditText: EditText
    abstract fun bindItem(item: InputEntity, applyChecked: Boolean)
    abstract fun isEditModeActive(): Boolean

    abstract fun onShown()

    /** Shows the panel for [item] with cleared fields: [onShown], then [bindItem]. */
    fun showItem(item: InputEntity, applyChecked: Boolean) {
        onShown()
        bindItem(item, applyChecked)
    }

    lateinit var fabViews: List<View>
    lateinit var bottomNavigationView: View
    lateinit var topAppBarView: View
    var topToolbarView: View? = null
    lateinit var onShowOrHideHandler: (Boolean) -> Unit

    lateinit var onInsertHandler: (ItemEntity) -> Unit

    /** Не вызывать onShowOrHideHandler при скрытии клавиатуры */
    private var paused = false

    /**
     * A pause set here lasts only until the next showOverlay, which resets paused to false.
     */
    fun setIsPaused(isPaused: Boolean) {
        paused = isPaused
    }

    fun showOverlay() {
        // Уже на экране — не трогаем
        if (ExpenseListDefaults.callbackRef?.get() != null) return
        paused = false
        // Сразу прячем нижний бар — до любого измерения.
        bottomNavigationView.visibility = GONE
        // The handler call is posted, so it runs on a later UI-thread pass, after the navigation
        // bar has been set to GONE.
        bottomNavigationView.post {
            onShowOrHideHandler(true)
        }
        visibility = VISIBLE
        val activity = context as Activity
        if (ExpenseListDefaults.callbackRef?.get() === this) return
        // Привязываемся к android.R.id.content и следим за его раскладкой.
        val contentView = activity.findViewById<View>(android.R.id.content)!!
        ExpenseListDefaults.viewRef = WeakReference(contentView)
        ExpenseListDefaults.callbackRef = WeakReference(this)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
    }

    /**
     * Скрываем top bar-виджеты:
     * — topAppBarView всегда;
     * — topToolbarView, если он задан.
     */
    fun hideTopBars() {
        topAppBarView.visibility = GONE
        topToolbarView?.visibility = GONE
    }

    /**
     * Only a hidden (false) signal acts here; true does nothing.
     */
    override fun onVisibilityChanged2(isVisible: Boolean) {
        if (!isVisible) {
            if (!paused) onShowOrHideHandler(false)
            ExpenseListDefaults.viewRef?.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(
                ExpenseListDefaults.keyboardListener
            )
            // Clearing and nulling both references lets the early-return guard in showOverlay pass
            // on its next call.
            ExpenseListDefaults.viewRef?.clear()
            ExpenseListDefaults.callbackRef?.clear()
            ExpenseListDefaults.viewRef = null
            ExpenseListDefaults.callbackRef = null
            ExpenseListDefaults.keyboardVisible = false
        }
    }
}
