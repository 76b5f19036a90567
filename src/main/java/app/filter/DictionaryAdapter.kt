package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.databinding.TextRowInputDictionaryItemBinding
import com.misarel.shoppinglist.db.TemplateEntity
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Suggestions from the template dictionary under the input panel. allItems holds the dictionary,
 * checkedItems the matches of the last filter pass and visibleItems the suggestions shown (the
 * matches without the entry equal to the typed text). query is the text last filtered for.
 */
class DictionaryAdapter : RecyclerView.Adapter<DictionaryAdapter.ViewHolder>(), Filterable {

    /** Told which suggestion was tapped. */
    fun interface OnTemplateSelectedListener {
        fun onTemplateSelected(template: TemplateEntity)
    }

    class ViewHolder(val binding: TextRowInputDictionaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @JvmField
    var allItems: List<TemplateEntity> = ArrayList()

    @JvmField
    var checkedItems: List<TemplateEntity> = ArrayList()

    @JvmField
    var visibleItems: List<TemplateEntity> = emptyList()

    @JvmField
    var query = ""

    /** The input panel this dictionary fills (InputDictionaryFragment hands it over). */
    @JvmField
    var prefilledTemplate: FilterableInput? = null

    /** By default a picked suggestion goes into the panel's name field. */
    @JvmField
    var listener: OnTemplateSelectedListener? = OnTemplateSelectedListener { template ->
        prefilledTemplate?.nameEditText?.let {
            it.setText(template.text)
            it.setSelection(it.length())
        }
    }

    /** The dictionary filter (ShoppingListFilter mode 1) over allItems. */
    @JvmField
    val shoppingListFilter = ShoppingListFilter(this, ShoppingListFilter.MODE_DICTIONARY)

    override fun getFilter(): Filter = shoppingListFilter

    @JvmField
    var recyclerRef: WeakReference<RecyclerView>? = null

    override fun getItemCount(): Int = visibleItems.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerRef?.clear()
        recyclerRef = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextRowInputDictionaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = visibleItems[position]
        holder.binding.setItem(template)
        holder.binding.executePendingBindings()
        holder.binding.tagText.text = template.text
        // Kind 4 of RowClickListener hands the template to the listener.
        holder.binding.tagText.setOnClickListener(RowClickListener(this, 4, template))
    }

    /**
     * Second pass over the matches (the filter results' values), on the main thread: the entry equal to the typed text is left
     * out, and so is any entry with no similarity to it.
     */
    fun secondFilter(results: Any?) {
        val matches = (results as? List<*>)?.filterIsInstance<TemplateEntity>() ?: emptyList()
        val typed = query.trim().lowercase(Locale.ROOT)
        visibleItems = matches.filter {
            val text = it.text.lowercase(Locale.ROOT).trim()
            text != typed && similarity(text, typed) > 0.0
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * How well the query starts a word of the text: the query's share of the best matching
         * word (1.0 when a word equals the query), or 0.0 when no word starts with it.
         */
        @JvmStatic
        fun similarity(text: String, query: String): Double {
            val q = query.trim().lowercase(Locale.ROOT)
            if (q.isEmpty()) return 0.0
            return text.lowercase(Locale.ROOT).trim().split(" ")
                .filter { it.startsWith(q) }
                .maxOfOrNull { q.length.toDouble() / it.length }
                ?: 0.0
        }
    }
}
