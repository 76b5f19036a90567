package com.misarel.shoppinglist.ui.input

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Row of colour swatches for lists and folders. setColors fills it from colour resources; a tap
 * selects that colour, outlines its swatch and tells the listener.
 */
class ColorPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The chosen colour as an ARGB int. */
    var selectedColor: Int = 0

    private var onColorSelected: (Int) -> Unit = {}
    private val swatches = ArrayList<Pair<View, Int>>()

    init {
        orientation = HORIZONTAL
    }

    fun setOnColorSelectedListener(listener: (Int) -> Unit) {
        onColorSelected = listener
    }

    /**
     * Builds one swatch per colour resource in [items] and marks [selectedColor].
     */
    fun setColors(selectedColor: Int, items: List<Int>) {
        this.selectedColor = selectedColor
        removeAllViews()
        swatches.clear()
        val size = (36 * resources.displayMetrics.density).toInt()
        val margin = (4 * resources.displayMetrics.density).toInt()
        for (res in items) {
            val color = context.getColor(res)
            val swatch = View(context)
            val params = LayoutParams(size, size)
            params.setMargins(margin, margin, margin, margin)
            swatch.layoutParams = params
            swatch.setOnClickListener { selectColor(color) }
            swatches.add(swatch to color)
            addView(swatch)
        }
        refreshSwatches()
    }

    private fun selectColor(color: Int) {
        selectedColor = color
        refreshSwatches()
        onColorSelected(color)
    }

    private fun refreshSwatches() {
        val stroke = (3 * resources.displayMetrics.density).toInt()
        for ((view, color) in swatches) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(color)
            if (color == selectedColor) shape.setStroke(stroke, 0xFF000000.toInt())
            view.background = shape
        }
    }
}
