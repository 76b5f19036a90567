package padding

import androidx.recyclerview.widget.RecyclerView
import app.toolbar.callbacks.AdToolbar

/**
 * Posted by [AdToolbar.attachToRecyclerView] so the bottom padding is applied again once the
 * toolbar has been laid out and has its real height.
 */
class ScrollRunnable(
  val paddingBottom: Int,
  val toolbar: AdToolbar,
  val recyclerView: RecyclerView
) : Runnable {
  override fun run() {
    AdToolbar.updatePadding(paddingBottom, toolbar, recyclerView)
  }
}
