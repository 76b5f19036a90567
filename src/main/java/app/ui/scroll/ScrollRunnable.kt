package app.ui.scroll

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Second try at centring a row of a selection list (kind 2 the currency list, 3 the language
 * list; see DeferredUiAction 5 and its last branch), posted once the first scroll has had a layout
 * pass to create the row. A row that is still not laid out, or a fragment that has gone, is left
 * as it is.
 */
class ScrollRunnable(
    val manager: LinearLayoutManager,
    val position: Int,
    val fragment: Fragment,
    val kind: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val view = manager.findViewByPosition(position) ?: return
        // The layout manager is as tall as its list, so the row's middle ends at the list's middle.
        manager.scrollToPositionWithOffset(position, manager.height / 2 - view.height / 2)
    }
}
