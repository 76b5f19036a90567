/*
 * Adds a fixed dividerHeight gap below each item except the adapter's last. Depending on mode,
 * onDraw also paints a divider drawable under the children, beneath the item views. The Context
 * constructor loads the drawables into the companion, where they are shared by all instances. The
 * primary constructor loads nothing, so it relies on drawables an earlier instance already loaded.
 * Only MODE_CHECK_CHILDREN and MODE_HEADERS draw anything; the other modes only reserve space.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import com.misarel.shoppinglist.R

class DividerItemDecoration(
    private val dividerHeight: Int,
    private val mode: Int
        ) : RecyclerView.ItemDecoration() {
    /**
     * These drawables are static. Each one is set from the first context that loads it and is then
     * reused regardless of which context later instances receive.
     */
    internal companion object {
        var divider: Drawable? = null
        var highPriorityDivider: Drawable? = null
        var headerDivider: Drawable? = null
        const val MODE_SIMPLE = 0
        const val MODE_CHECK_SIBLING = 1
        const val MODE_CHECK_CHILDREN = 2
        const val MODE_HEADERS = 3
    }
    /**
     * MODE_HEADERS loads only headerDivider. Every other mode loads divider and
     * highPriorityDivider. Each drawable is loaded only while it is still null.
     */
    constructor(context: Context, dividerHeight: Int, mode: Int) : this(dividerHeight, mode) {
        when (mode){
            MODE_HEADERS -> {
                if (headerDivider == null) {
                    headerDivider = AppCompatResources.getDrawable(
                        context,
                        R.drawable.list_divider
                    )
                }
            }
            else -> {
                if (divider == null) divider = AppCompatResources.getDrawable(
                    context,
                    R.drawable.list_divider
                )
                if (highPriorityDivider == null) highPriorityDivider = AppCompatResources.getDrawable(
                    context,
                    R.drawable.list_divider_high_piority
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            MODE_SIMPLE -> {
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter
                // The last position gets no gap. For example, with 5 items, position 4 gets bottom
                // 0 and positions 0..3 get dividerHeight. A view with position -1 still gets the
                // gap unless the adapter is empty.
                if (adapter != null && position == adapter.itemCount - 1) return
                outRect.bottom = dividerHeight
            }
            MODE_CHECK_SIBLING -> {
                val adapter = parent.adapter
                val position = parent.getChildAdapterPosition(view)
                if (adapter != null && position == adapter.itemCount - 1) return
                outRect.bottom = dividerHeight
            }
            MODE_CHECK_CHILDREN -> {
                val adapter = parent.adapter
                val position = parent.getChildAdapterPosition(view)
                // Unlike the two modes above, this mode gives views without an adapter position no
                // gap.
                if (position == -1) return
                if (adapter != null && position == adapter.itemCount - 1) return
                outRect.bottom = dividerHeight
            }
            else -> {
                // The adapter is cast without a null check, so this branch needs an adapter to be
                // set.
                if (parent.getChildAdapterPosition(view) == (parent.adapter as RecyclerView.Adapter<*>).itemCount - 1) return
                outRect.bottom = dividerHeight
            }
        }
    }

    // Для всех видимых вью понять, надо ли туда рисовать с учётом адаптера
    override fun onDraw(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            MODE_CHECK_CHILDREN -> {

                val left = view.paddingLeft
                val right = view.width - view.paddingRight

                // childCount - 1 skips the last attached child, so no divider is drawn under the
                // bottom-most laid-out view.
                val childCount = view.childCount - 1
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    val position = view.getChildAdapterPosition(child)
                    if (position == -1) continue
                    val adapter = view.adapter
                    // Items of view type 2 get no divider, although getItemOffsets still reserves
                    // their gap.
                    if (adapter != null && adapter.getItemViewType(position) == 2) continue
                    val divider = divider
                    // The divider starts below the child's bottom margin and uses the drawable's
                    // intrinsic height, not dividerHeight.
                    val top =
                        child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                    val bottom = top + (divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(canvas)
                }
            }
            MODE_HEADERS -> {
                val left = view.paddingLeft
                val right = view.width - view.paddingRight

                // Draws under every child but the last, without checking positions or view types.
                val childCount = view.childCount - 1
                for (i in 0 until childCount) {
                    val child = view.getChildAt(i)
                    val divider = headerDivider
                    val top =
                        child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                    val bottom = top + (divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(canvas)
                }
            }
            else -> {
            }
        }
    }
}
