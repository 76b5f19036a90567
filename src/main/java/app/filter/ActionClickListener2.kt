/*
 * Routes a click to one of three owners, chosen by action: a list-entity adapter's handler, a
 * measure-unit adapter's callback, or the font-size screen, which saves the slider's index and
 * then refreshes the settings activity. value holds either a row position or the size index
 * already applied. owner must match the type that the action expects, or the cast fails.
 */
package app.filter

import android.content.Context
import android.view.View
import androidx.core.content.edit
import app.language.FontScales
import app.ui.layout.ActionHandler
import app.ui.adapters.ListEntityAdapter
import app.fragments.FontSizeFragment
import com.misarel.shoppinglist.ui.activities.SettingsActivity

class ActionClickListener2(
    val owner: Any,
    val value: Int,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val adapter = (owner as ListEntityAdapter)
                val resp = adapter.owner as ActionHandler
                resp.invoke(value)
            }

            1 -> {
                val adapter = (owner as MeasureUnitAdapter2)
                adapter.callback(adapter.items[value])
            }

            else -> {
                val frag = owner as FontSizeFragment
                val sizeIndex = frag.binding.fontSizeSlider.value.toInt()
                // Example: with value 2 and the slider at 3.0, index 3 is stored. When the two are
                // equal the write is skipped, but refresh still runs.
                if (value != sizeIndex) {
                    val percentsSet = FontScales.fontScalePercents
                    frag.requireContext().applicationContext
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                        .edit { // KTX API that applies the edit.
                            putInt("font_scale_index", sizeIndex)
                        }
                }
                val act = frag.activity as SettingsActivity
                act.refresh()
            }
        }
    }
}
