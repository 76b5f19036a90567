package app.toolbar.callbacks

import android.view.MotionEvent
import android.view.View

/**
 * Consumes touches on the view it is set on, so they do not fall through to the views below.
 */
class EmptyTouchListener(val kind: Int) : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
