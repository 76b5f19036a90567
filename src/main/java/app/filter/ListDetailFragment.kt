package app.filter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.databinding.TextRowListBinding

/** One row of the lists screen (named so by its click listeners). */
class ListDetailFragment(val adapter: ListsAdapter, val binding: TextRowListBinding) :
    RecyclerView.ViewHolder(binding.root)
