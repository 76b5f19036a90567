package app.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.fragments.MeasureUnitsFragment
import app.ui.EntityDiffCallback
import app.ui.QuantityFormatter
import com.misarel.shoppinglist.databinding.TextRowMeasureUnitBinding
import com.misarel.shoppinglist.db.MeasureUnitEntity
import java.lang.ref.WeakReference

/**
 * Rows of the measure units screen: each unit with its on/off box and drag handle. A tap opens the
 * unit in the host's editor; the box state is kept in units (the same list as items), which the
 * host saves.
 */
class MeasureUnitAdapter(
    diffCallback: EntityDiffCallback,
    val touchHelper: ItemTouchHelper,
    host: MeasureUnitsFragment
) : BaseItemsAdapter<MeasureUnitEntity>(diffCallback) {

    @JvmField
    var hostRef: WeakReference<MeasureUnitsFragment>? = WeakReference(host)

    val units: MutableList<MeasureUnitEntity>
        get() = items

    /** The list this adapter is attached to (DeferredUiAction 4 scrolls it). */
    @JvmField
    var recyclerView: WeakReference<RecyclerView>? = null

    /** Id of a unit just saved, scrolled to once it is in the list (MeasureUnitsObserver); 0 is none. */
    @JvmField
    var pendingId = 0L

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MeasureUnitViewHolder(TextRowMeasureUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MeasureUnitViewHolder
        val unit = items[position]
        val binding = holder.binding
        binding.setItem(unit)
        binding.executePendingBindings()
        binding.text.text = QuantityFormatter.unitLabel(binding.root.context, unit.name, false)
        binding.checkbox.setOnClickListener(ActionClickListener(this, holder, unit, 1))
        binding.root.setOnClickListener(RowClickListener(this, 7, unit))
        binding.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(holder)
            }
            false
        }
    }
}
