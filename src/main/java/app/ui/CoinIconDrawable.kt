package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputLayout

/**
 * Start icon of a price field: the coin drawable [resId] tinted with [color] and drawn as a
 * square of [size] pixels (the field's icon text size), centred in its bounds.
 */
class CoinIconDrawable(
    layout: TextInputLayout,
    color: Int,
    private val size: Float,
    resId: Int,
) : Drawable() {

    private val icon: Drawable? = AppCompatResources.getDrawable(layout.context, resId)?.mutate()?.also {
        it.setTint(color)
    }

    override fun getIntrinsicWidth(): Int = size.toInt()

    override fun getIntrinsicHeight(): Int = size.toInt()

    override fun draw(canvas: Canvas) {
        val drawable = icon ?: return
        val side = size.toInt()
        val left = bounds.left + (bounds.width() - side) / 2
        val top = bounds.top + (bounds.height() - side) / 2
        drawable.setBounds(left, top, left + side, top + side)
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
