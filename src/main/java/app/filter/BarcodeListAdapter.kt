/*
 * Backs the barcodes screen with a ListAdapter whose submitted list is only a source. Each change
 * copies it into allItems and runs the barcode filter again with the saved query. Rows are counted
 * and bound from visibleItems rather than from the adapter's current list. Binding sets the row's
 * texts directly and attaches a kind 0 RowClickListener that carries the row's entry.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.EntityDiffCallback
import com.misarel.shoppinglist.databinding.TextRowBarcodeBinding
import com.misarel.shoppinglist.db.ProductBarcodeEntity
import java.lang.ref.WeakReference

/**
 * Rows of the saved barcodes. A submitted list becomes allItems and the current query is applied
 * to it again; visibleItems holds the rows shown. A tap hands the entry to listener.
 */
class BarcodeListAdapter(
    diffCallback: EntityDiffCallback,
    activity: FragmentActivity,
    val listener: (ProductBarcodeEntity) -> Any?
) : ListAdapter<ProductBarcodeEntity, BarcodeListAdapter.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<ProductBarcodeEntity>)
) {

    class ViewHolder(val binding: TextRowBarcodeBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    var activityRef = WeakReference(activity)

    @JvmField
    var allItems: List<ProductBarcodeEntity> = emptyList()

    @JvmField
    var filteredItems: MutableList<ProductBarcodeEntity> = ArrayList()

    @JvmField
    var visibleItems: List<ProductBarcodeEntity> = emptyList()

    @JvmField
    var query = ""

    override fun getItemCount(): Int = visibleItems.size

    override fun onCurrentListChanged(
        previousList: MutableList<ProductBarcodeEntity>,
        currentList: MutableList<ProductBarcodeEntity>
    ) {
        // Copied, so later changes to the adapter's current list leave the unfiltered source
        // alone.
        allItems = currentList.toList()
        // A fresh filter is made for each change, in barcode mode and with the last query, so a
        // new submission keeps the user's search applied.
        ShoppingListFilter(this, ShoppingListFilter.MODE_BARCODES).filter(query)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextRowBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = visibleItems[position]
        holder.binding.setItem(entry)
        holder.binding.executePendingBindings()
        holder.binding.textBarcode.text = entry.barcode
        holder.binding.textProductName.text = entry.productName
        holder.binding.root.setOnClickListener(RowClickListener(this, 0, entry))
    }

    /**
     * Redraws every row. Needed after visibleItems is replaced wholesale, as the sort button does,
     * because ListAdapter's diff only sees submitted lists.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }
}
