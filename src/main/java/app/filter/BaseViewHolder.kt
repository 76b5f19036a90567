package app.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the list adapters (item, group, template and trash rows); the adapter hands each
 * row its entity through bind.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
