/*
 * Groups a checked-items history list by day. getItemOffsets reserves room for a header above the
 * first item of a day and a gap below the last item of a day. onDrawOver paints the header and
 * same-day dividers into that room, so the two methods must use the same day-boundary rule. A
 * single inflated header view is reused for every header, so its text, size and layout are set
 * again each time it is drawn. Only neighbouring positions are compared, so same-day items share a
 * header only when they are adjacent.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.CheckedItemsAdapter
import androidx.appcompat.content.res.AppCompatResources
import com.misarel.shoppinglist.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Draws a date header above the first item of each day and a divider between items of the same
 * day; with any adapter other than CheckedItemsAdapter it does nothing.
 */
class DateSeparatorDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Shared by all instances. It is loaded once, from the context of the first instance
         * created, and is left null if the drawable cannot be loaded.
         */
        private var historyDivider: Drawable? = null

        /**
         * Compares year and day-of-year in the default time zone. For example, 23:59 on one day
         * and 00:01 on the next give different DAY_OF_YEAR values, so they count as separate days.
         */
        private fun isSameDay(date1: Date, date2: Date): Boolean {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = date1
            cal2.time = date2
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }
    }

    private val dateFormat = DateFormat.getDateInstance(
        DateFormat.MEDIUM,
        Locale.getDefault()
    )

    /**
     * Inflated without a parent and never attached to the list. It is measured, laid out and drawn
     * by hand onto the decoration canvas.
     */
    private val headerView: View = LayoutInflater.from(context)
        .inflate(R.layout.checked_history_date_separator, null)

    /**
     * The !! makes construction fail if the header layout has no separator_text view.
     */
    private val dateText = headerView.findViewById<TextView>(R.id.separator_text)!!

    init {
        if (historyDivider == null) historyDivider = AppCompatResources.getDrawable(
            context,
            R.drawable.history_divider
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no extra offsets.
        if (pos == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter as? CheckedItemsAdapter ?: return
        // Checked times are epoch milliseconds.
        val currentDate = Date(adapter.getCheckedTime(pos))

        // Проверяем разделитель сверху
        val shouldShowTop = pos == 0 || !isSameDay(currentDate, Date(adapter.getCheckedTime(pos - 1)))
        if (shouldShowTop) {
            // Measures the header at the full list width with unbounded height. onDrawOver
            // measures it the same way, so the drawn header fits the reserved top offset.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            headerView.measure(widthSpec, heightSpec)
            outRect.top = headerView.measuredHeight
        }

        // The gap goes under the last item and under each item whose next neighbour is on another
        // day. For example, with positions 0..4 where 2 and 3 fall on different days, positions 2
        // and 4 get it.
        val shouldShowBottom = pos + 1 >= adapter.visibleItems.size ||
                !isSameDay(currentDate, Date(adapter.getCheckedTime(pos + 1)))
        if (shouldShowBottom) {
            outRect.bottom =  context.resources.getDimensionPixelSize(R.dimen.date_separator_height) + context.resources.getDimensionPixelSize(
                R.dimen.divider_height
            )
        }
    }

    override fun onDrawOver(
        canvas: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = view.adapter as? CheckedItemsAdapter ?: return

        // Only attached children are visited, so headers are drawn only for items currently laid
        // out.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val pos = view.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue

            // Uses the same condition as the top offset in getItemOffsets, so a header is drawn
            // only where space was reserved for it.
            if (pos == 0 || !isSameDay(Date(adapter.getCheckedTime(pos)), Date(adapter.getCheckedTime(pos-1))) ) {
                val date = Date(adapter.getCheckedTime(pos))
                dateText.text = dateFormat.format(date)

                val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                headerView.measure(widthSpec, heightSpec)
                val headerHeight = headerView.measuredHeight
                // Laid out at y 0 because positioning is done by translating the canvas below.
                headerView.layout(view.left, 0, view.right, headerHeight)

                canvas.save()
                // Moves the header so its bottom edge meets the child's top, filling the reserved
                // top offset. save and restore keep this translation from affecting later drawing.
                canvas.translate(0f, (child.top - headerHeight).toFloat())
                headerView.draw(canvas)
                canvas.restore()
            }

            val nextPos = pos + 1
            // A divider is drawn only between two items of the same day. The last item of a day
            // instead has the bottom gap from getItemOffsets.
            if (nextPos < adapter.visibleItems.size && nextPos != 0) {
                if (isSameDay(Date(adapter.getCheckedTime(nextPos)), Date(adapter.getCheckedTime(pos)))) {
                    val left = view.paddingLeft
                    val right = view.width - view.paddingRight
                    // The divider starts below the child's bottom margin and spans the padded
                    // width. Its height is the drawable's intrinsic height, and nothing is drawn
                    // while historyDivider is null.
                    val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                    val bottom = top + (historyDivider?.intrinsicHeight ?: 0)
                    historyDivider?.setBounds(left, top, right, bottom)
                    historyDivider?.draw(canvas)
                }
            }
        }
    }
}
