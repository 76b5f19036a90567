package app.filter

import android.widget.EditText

/**
 * An input panel the dictionary can fill: a picked dictionary word goes into its name field.
 */
interface FilterableInput {
    val nameEditText: EditText
}
