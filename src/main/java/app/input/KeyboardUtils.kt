/*
 * Hides the soft keyboard for a view's window, or focuses an EditText and then asks for the
 * keyboard.
 */
package app.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun focusAndShowKeyboard(context: Context, editText: EditText) {
        editText.requestFocus()
        // The show request is posted so it runs after the focus request has been handled.
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
