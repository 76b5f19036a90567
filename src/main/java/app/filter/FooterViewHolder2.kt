package app.filter

import android.view.View

/** The empty footer row below a list; it has no entity to bind. */
class FooterViewHolder2(view: View) : BaseViewHolder(view) {
    override fun bind(item: Any?) {}
}
