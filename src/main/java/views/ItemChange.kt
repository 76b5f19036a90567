package views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watcher a price field attaches after writing its value programmatically (kind 0 for
 * TransformingPriceEditText, 1 for PriceEditText), so it sees only the user's edits. A written
 * value may be shown in a muted colour (setPriceOrClear); once the user edits it, the field's
 * default text colour comes back.
 */
class ItemChange @JvmOverloads constructor(private val editText: EditText, val kind: Int = 0) : TextWatcher {
    private val defaultColors = editText.textColors

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editText.textColors != defaultColors) editText.setTextColor(defaultColors)
    }
}
