package app.filter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.databinding.TextRowMeasureUnitBinding

/** One row of the measure units screen. */
class MeasureUnitViewHolder(val binding: TextRowMeasureUnitBinding) : RecyclerView.ViewHolder(binding.root)
