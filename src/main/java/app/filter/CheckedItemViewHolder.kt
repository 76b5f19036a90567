package app.filter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.databinding.TextRowCheckedItemBinding

/** One row of the checked-items history. */
class CheckedItemViewHolder(@JvmField val binding: TextRowCheckedItemBinding) :
    RecyclerView.ViewHolder(binding.root)
