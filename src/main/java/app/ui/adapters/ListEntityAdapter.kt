/*
 * Supplies list rows in one of two modes chosen by the constructor. Mode 1 shows ListEntity rows
 * with a name and a colour swatch, both as the main view and as the dropdown, and passes the
 * clicked entity to the owner function. Mode 0 shows plain text items and marks rows as checked in
 * a ListView, based on the owner's checkedItems.
 */
package app.ui.adapters

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import com.misarel.shoppinglist.databinding.TextRowCategoryItemBinding
import com.misarel.shoppinglist.db.ListEntity
import java.util.ArrayList

class ListEntityAdapter : ArrayAdapter<Any> {

    /**
     * Set to 1 by the ListEntity constructor and 0 by the checked-items constructor; getView and
     * getDropDownView branch on it.
     */
    private val mode: Int
    /**
     * Set only in mode 1. dropDownView reads it with !!, and only mode 1 reaches that method from
     * getView and getDropDownView.
     */
    private val data: MutableList<ListEntity>?
    val owner: Any
    /**
     * Set only in mode 0.
     */
    private val checkedDisplay: ListView?

    constructor(
        context: Context,
        objects: MutableList<ListEntity>,
        owner: (Any?) -> Any?
    ) : super(
        context, android.R.layout.simple_dropdown_item_1line, objects
    ) {
        mode = 1
        data = objects
        // The function is stored as Any and cast back to (Any?) -> Any? in the click listener.
        this.owner = owner
        checkedDisplay = null
    }

    constructor(
        owner: CheckedItemsHolder,
        context: ContextThemeWrapper,
        resource: Int,
        objects: Array<CharSequence>,
        checkedDisplay: ListView
    ) : super(
        context,
        resource,
        android.R.id.text1,
        objects
    ) {
        mode = 0
        data = null
        this.owner = owner
        this.checkedDisplay = checkedDisplay
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            0 -> {
                val v = super.getView(position, convertView, parent)
                val checkedArray: BooleanArray? =
                    (owner as CheckedItemsHolder).checkedItems
                // Rows are only ever set checked here, never unchecked. checkedItems must have at
                // least as many entries as the adapter has items, or indexing it throws.
                if (checkedArray != null && checkedArray[position]) checkedDisplay!!.setItemChecked(
                    position,
                    true
                )
                return v
            }

            else -> return dropDownView(position, convertView, parent)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (mode) {
            1 -> return dropDownView(position, convertView, parent)
            else -> return super.getDropDownView(position, convertView, parent)
        }
    }

    fun dropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): LinearLayout {
        val binding: TextRowCategoryItemBinding
        // A new row stores its binding in the root tag, so a recycled row reuses that binding
        // without inflating again.
        if (convertView == null) {
            binding = TextRowCategoryItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            binding.root.tag = binding
        } else {
            binding = convertView.tag as TextRowCategoryItemBinding
        }

        val item = data!!.get(position)
        binding.textListName.setText(item.name)
        // Colour 0 hides the swatch with INVISIBLE, which keeps its space in the row.
        binding.listColor.setVisibility(if (item.color == 0) View.INVISIBLE else View.VISIBLE)
        binding.listColor.setBackgroundColor(item.color)

        // The listener is replaced on each bind, so a recycled row reports the entity at its
        // current position.
        binding.root.setOnClickListener {
            // The owner is told which list was picked.
            (owner as (Any?) -> Any?).invoke(data.get(position))
        }


        return binding.root
    }
}
