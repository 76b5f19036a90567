package app.filter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shared by the budget rows' fields (BudgetListAdapter.focusHelper): when a field loses focus the
 * soft keyboard is hidden, as ListEditorFocusListener does for an item row's price field.
 */
class BudgetFieldFocusHelper {

    fun onFocusedStateChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
