package views

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher of the search field: after each change the handler gets the new text.
 */
class SearchTextWatcher(private val onAfterTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onAfterTextChanged(s?.toString() ?: "")
    }
}
