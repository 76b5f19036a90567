/*
 * Handles a click in one of two ways chosen by kind: any nonzero kind saves the checkbox state
 * into the tapped measure unit, and zero opens a name dialog whose result becomes the button text.
 * The three arguments are cast to the types each kind expects.
 */
package app.filter

import android.app.Activity
import android.view.View
import android.widget.Button
import com.misarel.shoppinglist.db.ListEntity
import com.misarel.shoppinglist.db.MeasureUnitEntity
import app.ui.ImageViewUtils

class ActionClickListener(val first: Any, val second: Any, val third: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (this.kind != 0) {
            val adapter = (this.first as MeasureUnitAdapter)
            val holder = (this.second as MeasureUnitViewHolder)
            val unit = (this.third as MeasureUnitEntity)
            // Stores a copy whose isEnabled follows the checkbox, at the holder's current position
            // in the adapter.
            adapter.units[holder.bindingAdapterPosition] = unit.copy(isEnabled = holder.binding.checkbox.isChecked)
        } else {
            val holder = (this.first as ListDetailFragment)
            val list = (this.second as ListEntity)
            val button = (this.third as Button)
            // The dialog needs an Activity, so the fragment's view context must be one or this
            // cast throws.
            val activity = (holder.itemView.context as Activity)
            ImageViewUtils.showNameDialog(activity, list.name) { name -> button.text = name }
        }
    }
}
