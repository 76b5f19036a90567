package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.RowClickListener
import app.fragments.DictionaryFragment
import com.misarel.shoppinglist.databinding.TextRowDictionaryItemBinding
import com.misarel.shoppinglist.db.TemplateEntity

/**
 * Rows of the dictionary settings page: one per template in [items], which the page's observer
 * replaces (sorted by name) before it notifies the adapter.
 */
class DictionaryListAdapter : RecyclerView.Adapter<DictionaryListAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextRowDictionaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    var items: List<TemplateEntity> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextRowDictionaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = items[position]
        holder.binding.setItem(template)
        holder.binding.textDictionaryItem.text = template.text
        holder.binding.executePendingBindings()
        // The row's delete button asks the page first (RowClickListener 3).
        holder.binding.buttonDeleteItem.setOnClickListener {
            RowClickListener(FragmentManager.findFragment<DictionaryFragment>(it), 3, template).onClick(it)
        }
    }
}
