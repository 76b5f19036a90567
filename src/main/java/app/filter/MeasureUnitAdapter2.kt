/*
 * Supplies measure-unit rows through one binder for both the closed view and the drop-down list.
 * Rows are recycled by keeping their binding in the root view's tag. Clicking a row reports the
 * unit at its position through callback, by way of ActionClickListener2.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.misarel.shoppinglist.R
import com.misarel.shoppinglist.databinding.TextRowMeasureUnitInputBinding
import com.misarel.shoppinglist.db.MeasureUnitEntity
import app.ui.QuantityFormatter
import java.util.ArrayList

class MeasureUnitAdapter2(
    context: Context,
    val items: MutableList<MeasureUnitEntity>,
    val callback: (Any?) -> Any?
) : ArrayAdapter<MeasureUnitEntity>(
    context,
    R.layout.text_row_measure_unit_input,
    items
) {
    fun bindView(position: Int, view: View?, parent: ViewGroup): LinearLayout {
        // A recycled view must carry the binding in its tag. A view inflated some other way would
        // fail this cast.
        val holder: TextRowMeasureUnitInputBinding = if (view == null) {
            TextRowMeasureUnitInputBinding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply { root.tag = this }
        } else {
            view.tag as TextRowMeasureUnitInputBinding
        }
        // The position is captured at bind time, so the click listener reads items at that index
        // when the row is clicked.
        val item = items[position]
        holder.apply {
            textUnitName.text = QuantityFormatter.unitLabel(context, item.name, false)
            // Action 1 hands the row's unit to callback when the row is clicked.
            root.setOnClickListener(ActionClickListener2(this@MeasureUnitAdapter2, position, 1))
        }
        return holder.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent)
}
