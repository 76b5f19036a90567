package app.fragments

import androidx.recyclerview.widget.RecyclerView
import com.misarel.shoppinglist.R

/**
 * Posted by the barcodes (kind 3) and lists (kind 4) screens once their list is set up: after
 * the first layout the list is shown from its first row.
 */
class ShowBarcodesRunnable(val kind: Int, val fragment: ToolbarFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val recyclerView: RecyclerView? = when (kind) {
            3 -> (fragment as BarcodesFragment).binding.recyclerViewBarcodes
            else -> fragment.view?.findViewById(R.id.recycler_view_lists)
        }
        recyclerView?.scrollToPosition(0)
    }
}
