/*
 * Paints the assignable divider below every attached child except the last, after the children are
 * drawn. Nothing is drawn while divider is null. No item offsets are added, so the divider
 * overlaps whatever lies below each child.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DrawableItemDecoration : RecyclerView.ItemDecoration() {
    var divider: Drawable? = null
    override fun onDrawOver(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        val divider = divider
        val left = view.paddingLeft
        val right = view.width - view.paddingRight

        val childCount = view.childCount - 1
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
