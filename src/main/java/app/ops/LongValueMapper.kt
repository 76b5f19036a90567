package app.ops

import androidx.compose.ui.graphics.Color

object LongValueMapper : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // false means no color; any other value must be an Int holding an ARGB color, or the cast
        // throws ClassCastException.
        return if (value == false) {
            Color.Unspecified
        } else {
            Color(value as Int)
        }
    }
}
