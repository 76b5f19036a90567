package views

import android.app.Activity
import android.view.View
import app.input.ExpenseListDefaults
import app.input.KeyboardVisibilityCallback
import java.lang.ref.WeakReference

/**
 * Registers one KeyboardVisibilityCallback at a time for keyboard show/hide changes of an
 * activity's content view, using the shared state in ExpenseListDefaults.
 */
object KeyboardVisibilityObserver {

    /** Replaces any earlier registration with [callback] on [activity]'s content view. */
    @JvmStatic
    fun register(activity: Activity, callback: KeyboardVisibilityCallback) {
        unregister()
        val contentView = activity.findViewById<View>(android.R.id.content) ?: return
        ExpenseListDefaults.viewRef = WeakReference(contentView)
        ExpenseListDefaults.callbackRef = WeakReference(callback)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
    }

    /** Removes the listener and clears the shared state; does nothing when none is registered. */
    @JvmStatic
    fun unregister() {
        ExpenseListDefaults.viewRef?.get()?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(ExpenseListDefaults.keyboardListener)
        ExpenseListDefaults.viewRef?.clear()
        ExpenseListDefaults.callbackRef?.clear()
        ExpenseListDefaults.viewRef = null
        ExpenseListDefaults.callbackRef = null
        ExpenseListDefaults.keyboardVisible = false
    }
}
