/*
 * Scrolls a position to the top edge with zero offset when posted to a RecyclerView. Every mode
 * does the same scroll, and the layout manager must be a LinearLayoutManager.
 */
package app.filter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionTask(
    val recyclerView: RecyclerView,
    val position: Int,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }

            else -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }
}
