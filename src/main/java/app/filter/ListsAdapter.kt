package app.filter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.compose.layout.TraversalJob
import app.ui.EntityDiffCallback
import com.misarel.shoppinglist.databinding.TextRowListBinding
import com.misarel.shoppinglist.databinding.TextRowSingleSelectListBinding
import com.misarel.shoppinglist.db.ListEntity

/**
 * The shopping lists. With a touch helper these are the rows of the lists screen (name, count of
 * unchecked items, drag handle, stop-sharing button for a shared list); without one they are the
 * rows of the select-list dialog, and a tap hands the list to selectionCallback.
 */
class ListsAdapter @JvmOverloads constructor(diffCallback: EntityDiffCallback, val touchHelper: ItemTouchHelper? = null) :
    BaseItemsAdapter<ListEntity>(diffCallback) {

    /** Unchecked item count by list id. */
    @JvmField
    val itemCounts = HashMap<Long, Int>()

    @JvmField
    var selectionCallback: ((ListEntity) -> Any?)? = null

    class SelectViewHolder(val binding: TextRowSingleSelectListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = if (touchHelper != null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ListDetailFragment(this, TextRowListBinding.inflate(inflater, parent, false))
        } else {
            SelectViewHolder(TextRowSingleSelectListBinding.inflate(inflater, parent, false))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items[position]
        if (holder is SelectViewHolder) {
            holder.binding.setItem(list)
            holder.binding.executePendingBindings()
            holder.binding.textListName.text = list.name
            holder.binding.root.setOnClickListener(RowClickListener(this, 6, list))
            return
        }
        holder as ListDetailFragment
        val binding = holder.binding
        binding.setItem(list)
        binding.executePendingBindings()
        binding.textListName.text = list.name
        val count = itemCounts[list.id] ?: 0
        binding.uncheckedCount.text = count.toString()
        binding.uncheckedCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.root.setOnClickListener(RowClickListener(holder, 5, list))
        // A long press opens the list in the edit dialog.
        binding.root.setOnLongClickListener(app.main.ListLongClickListener(holder, 1, list))
        // A shared list offers to stop sharing (TraversalJob kind 5).
        binding.buttonStopSharing.visibility = if (list.fid.isNotEmpty()) View.VISIBLE else View.GONE
        binding.buttonStopSharing.setOnClickListener {
            TraversalJob(holder.itemView.context as Activity, list, binding.buttonStopSharing, 5).invoke()
        }
        binding.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchHelper?.startDrag(holder)
            }
            false
        }
    }
}
