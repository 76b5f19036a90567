package app.toolbar.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the bottom padding of [recyclerView] in step with the toolbar's size on every layout of
 * the toolbar.
 */
class LayoutChangeListener(
  val paddingBottom: Int,
  val toolbar: AdToolbar,
  val recyclerView: RecyclerView
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View?, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    AdToolbar.updatePadding(paddingBottom, toolbar, recyclerView)
  }
}
